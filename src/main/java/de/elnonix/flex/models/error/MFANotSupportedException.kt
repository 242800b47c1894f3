/*
 * Exception that hands the string resource error_mfa_not_supported to ReadableException.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class MFANotSupportedException : ReadableException(R.string.error_mfa_not_supported)
