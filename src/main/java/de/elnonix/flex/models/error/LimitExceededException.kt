/*
 * Exception that hands the string resource error_limit_exceeded to ReadableException.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class LimitExceededException : ReadableException(R.string.error_limit_exceeded)
