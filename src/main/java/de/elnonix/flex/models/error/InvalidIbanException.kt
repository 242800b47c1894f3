/*
 * ReadableException carrying error_iban_invalid; returned for "ErrInvalidIban" messages.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class InvalidIbanException: ReadableException(R.string.error_iban_invalid)
