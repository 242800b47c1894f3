/*
 * Exception that hands the string resource error_not_authorized to ReadableException.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class NotAuthorizedException : ReadableException(R.string.error_not_authorized)
