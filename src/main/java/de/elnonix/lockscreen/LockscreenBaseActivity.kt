/*
 * Base activity that locks the app when the application posts a foreground visibility event.
 * Depending on the stored lock type, it shows either the PIN activity or a biometric prompt, and
 * it routes every outcome to the three abstract unlock callbacks. onCreate must run first, so that
 * preferences exist and the observer is attached; it throws if the application does not implement
 * AppVisibilityListener. While the activity is paused, the window is flagged FLAG_SECURE so its
 * content is hidden from screenshots and the recents screen. On resume the flag is cleared again.
 */
package de.elnonix.lockscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

public abstract class LockscreenBaseActivity : AppCompatActivity() {

    private lateinit var preferences: LockscreenPreferences
    private var windowSecured = false

    /**
     * The observer calls lock() only for a true event that has not already been consumed.
     */
    @Suppress("LeakingThis")
    private val foregroundObserver = AppVisibilityEventObserver { lock() }
    /**
     * Keeps a second in-place prompt from opening while one is still showing; either prompt
     * callback clears it.
     */
    private var biometricPromptShowing = false
    /**
     * Once set, biometric locking goes through LockScreenBiometricsActivity instead of an in-place
     * prompt. Nothing clears it again for the life of the activity.
     */
    private var biometricActivityRequested = false

    /** Default enabled */
    private var lockEnabled = true
    /** Default enabled */
    private var flagSecureEnabled = true

    private fun lock() {
        if (!lockEnabled) {
            return
        }
        // The stored int is used as an enum ordinal; for example, LockscreenType.NONE.ordinal maps
        // to NONE and does nothing in the when below.
        val currentLockscreenType = LockscreenType.values()[preferences.lockType]
        when (currentLockscreenType) {
            LockscreenType.PIN_LOCK -> {
                val intent = Intent(this, PinLockActivity::class.java)
                startActivityForResult(intent, PIN_LOCK_REQUEST_CODE)
            }
            LockscreenType.BIOMETRIC -> {
                if (biometricActivityRequested) {
                    startActivityForResult(
                        Intent(this, LockScreenBiometricsActivity::class.java),
                        BIOMETRICS_REQUEST_CODE
                    )
                } else {
                    if (biometricPromptShowing) {
                        return
                    }
                    biometricPromptShowing = true
                    val executor = ContextCompat.getMainExecutor(this@LockscreenBaseActivity)
                    val biometricPrompt = androidx.biometric.BiometricPrompt(this,
                            executor, object : androidx.biometric.BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            resetBiometricPromptShowing()
                            // A user cancel and the negative button both count as a cancel; every
                            // other error code is reported as a failure.
                            if (errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                                    errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                                onUnlockCancelled()
                            } else {
                                onUnlockFailed()
                            }
                        }

                        override fun onAuthenticationSucceeded(
                            result: androidx.biometric.BiometricPrompt.AuthenticationResult) {
                            resetBiometricPromptShowing()
                            onUnlockSucceeded()
                        }
                    })

                    val promptInfo = BiometricPrompt.PromptInfo.Builder()
                            .setTitle(getString(R.string.applock_prompt_title))
                            .setSubtitle(getString(R.string.applock_biometrics_prompt_subtitle))
                            .setConfirmationRequired(false)
                            .setNegativeButtonText(getString(R.string.biometrics_cancel))
                            .build()

                    biometricPrompt.authenticate(promptInfo)
                }
            }
            else -> {}
        }
    }

    private fun resetBiometricPromptShowing() {
        if (biometricPromptShowing) {
            biometricPromptShowing = false
        }
    }

    public abstract fun onUnlockFailed()
    public abstract fun onUnlockSucceeded()
    public abstract fun onUnlockCancelled()

    public fun setBiometricActivityRequested() {
        biometricActivityRequested = true
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the two lock screens are interpreted here. Code 2 maps to a cancel,
        // while RESULT_CANCELED (0), RESULT_FIRST_USER (1) and any other code that is not
        // RESULT_OK count as a failure.
        if (requestCode == BIOMETRICS_REQUEST_CODE || requestCode == PIN_LOCK_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> { onUnlockSucceeded() }
                2 -> { onUnlockCancelled() }
                else -> { onUnlockFailed() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = LockscreenPreferences(applicationContext)
        // This check guarantees the cast below. The !! also requires the listener to return a
        // non-null LiveData, otherwise onCreate throws.
        if (application !is AppVisibilityListener) throw IllegalStateException("Application does not implement OnAppInForegroundLiveDataProvider")
        (application as AppVisibilityListener).foregroundLiveData!!.observe(this, foregroundObserver)
    }

    final override fun onPause() {
        if (flagSecureEnabled) {
            // Only a configured lock type, meaning anything other than NONE, marks the window
            // secure while paused.
            if (preferences.lockType != LockscreenType.NONE.ordinal) {
                windowSecured = true
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // While flagSecureEnabled stays true, FLAG_SECURE is cleared on every resume; otherwise it
        // is cleared only when onPause set it.
        if (flagSecureEnabled || windowSecured) {
            windowSecured = false
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // If biometrics are selected but cannot be used right now, for example because none are
        // enrolled or there is no hardware, the subclass is told the unlock failed on every
        // resume.
        if (preferences.lockType == LockscreenType.BIOMETRIC.ordinal) {
            val availabilityState = when (BiometricManager.from(this)
                    .canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    BiometricsAvailability.AVAILABLE
                }
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    BiometricsAvailability.NOT_ENROLLED
                }
                else -> {
                    BiometricsAvailability.NOT_AVAILABLE
                }
            }
            if (availabilityState != BiometricsAvailability.AVAILABLE) {
                onUnlockFailed()
            }
        }
    }

    public companion object {
        private const val BIOMETRICS_REQUEST_CODE: Int = 3725
        /**
         * Evaluates to 3725 + 1651 = 5376, so the two request codes differ.
         */
        private const val PIN_LOCK_REQUEST_CODE: Int = BIOMETRICS_REQUEST_CODE + 1651
    }
}
