/*
 * ReadableException carrying error_invalid_phone_number; returned for "ErrInvalidPhoneNumber"
 * messages.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class InvalidPhoneNumberException : ReadableException(R.string.error_invalid_phone_number)
