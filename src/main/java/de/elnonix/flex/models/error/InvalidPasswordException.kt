/*
 * Exception that hands the string resource error_invalid_password to ReadableException.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class InvalidPasswordException : ReadableException(R.string.error_invalid_password)
