/*
 * Exception that hands the string resource error_expired_code to ReadableException.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class ExpiredCodeException : ReadableException(R.string.error_expired_code)
