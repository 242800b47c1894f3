package de.elnonix.lockscreen

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Helpers for showing the OS biometric prompt.
 */
public object LockscreenHelper {

    /**
     * Shows the OS biometric prompt.
     *
     * @param activity The [FragmentActivity] that hosts the prompt.
     * @param onSuccess Called when the user authenticates successfully.
     * @param onError Called when authentication fails or is cancelled.
     *   The [Boolean] parameter is `true` if the failure is due to an error,
     *   `false` if the user cancelled.
     * @param title Optional title override; defaults to the app lock prompt title.
     */
    public fun showBiometricPrompt(
        activity: FragmentActivity,
        onSuccess: () -> Unit,
        onError: (Boolean) -> Unit,
        title: String? = null,
    ) {
        val executor = ContextCompat.getMainExecutor(activity)
        val biometricPrompt =
            BiometricPrompt(
                activity,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        val isError = errorCode != BiometricPrompt.ERROR_USER_CANCELED &&
                                errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON
                        onError(isError)
                    }

                    override fun onAuthenticationSucceeded(
                        result: BiometricPrompt.AuthenticationResult
                    ) {
                        onSuccess()
                    }
                },
            )

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title ?: activity.getString(R.string.applock_prompt_title))
            .setSubtitle(activity.getString(R.string.applock_biometrics_prompt_subtitle))
            .setConfirmationRequired(false)
            .setNegativeButtonText(activity.getString(R.string.applock_biometrics_cancel))
            .build()

        biometricPrompt.authenticate(promptInfo)
    }
}
