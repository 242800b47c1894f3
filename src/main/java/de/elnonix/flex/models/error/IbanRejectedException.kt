/*
 * ReadableException carrying error_iban_rejected; ErrorConverter returns it for
 * "DataValidationFailed" messages.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class IbanRejectedException: ReadableException(R.string.error_iban_rejected)
