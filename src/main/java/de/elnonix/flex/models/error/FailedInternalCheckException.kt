/*
 * ReadableException carrying error_failed_internal_check; returned for "ErrFailedInternalCheck"
 * messages.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

class FailedInternalCheckException : ReadableException(R.string.error_failed_internal_check)
