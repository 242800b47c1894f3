/*
 * Exception that hands the string resource error_no_stored_credentials to ReadableException.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class NoStoredCredentialsException : ReadableException(R.string.error_no_stored_credentials)
