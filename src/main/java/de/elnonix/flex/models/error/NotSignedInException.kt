/*
 * Exception that hands the string resource error_not_signed_in to ReadableException.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class NotSignedInException : ReadableException(R.string.error_not_signed_in)
