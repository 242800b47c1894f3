package de.elnonix.flex.models.error

import de.elnonix.flex.R

/**
 * Exception that hands the string resource login_error_password_reset_required to
 * ReadableException.
 */
class PasswordResetRequiredException : ReadableException(R.string.login_error_password_reset_required)
