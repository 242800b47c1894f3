/*
 * Voucher already consumed; readable message plus marked as a VoucherError.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class VoucherConsumed : ReadableException(R.string.assign_voucher_error_already_consumed_text), VoucherError
