/*
 * Holds login form input, the last error and a busy flag; submitting requires idle, nonblank
 * fields.
 */
package de.elnonix.flex.viewmodels.onboarding.login

data class LoginState(
    val email: String,
    val password: String,
    val error: Exception?,
    val isBusy: Boolean,
) {
    val canSubmit: Boolean
        get() = !isBusy && email.isNotBlank() && password.isNotBlank()
}
