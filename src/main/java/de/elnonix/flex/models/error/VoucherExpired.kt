/*
 * Voucher expired; readable message plus marked as a VoucherError.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class VoucherExpired : ReadableException(R.string.assign_voucher_error_expired_text), VoucherError
