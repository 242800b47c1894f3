/*
 * Too many failed authentication attempts, reported through its own retry string resource.
 */
package de.elnonix.flex.models.error

import de.elnonix.flex.R

/**
 * Too many authentication requests, reported through its own retry string resource.
 */
class TooManyFailedAttemptsException : ReadableException(R.string.error_retry_user_authentication_too_many_failed_attempts_text)
