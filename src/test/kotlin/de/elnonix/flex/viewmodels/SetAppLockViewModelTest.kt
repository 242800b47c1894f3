/*
 * Drives SetAppLockViewModel over a real LockscreenManagerImpl on a Robolectric activity. The
 * biometric lock depends on ShadowBiometricManager's canAuthenticate, enableLock starts the PIN
 * setup activity, and disableLock clears the type and code the manager keeps in shared
 * preferences.
 */
package de.elnonix.flex.viewmodels

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import de.elnonix.flex.viewmodels.main_app.SetAppLockViewModel
import de.elnonix.lockscreen.LockscreenManagerImpl
import de.elnonix.lockscreen.LockscreenType
import de.elnonix.lockscreen.SetPinLockActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

@RunWith(RobolectricTestRunner::class)
class SetAppLockViewModelTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own activity,
     * manager and view model.
     */
    private val activity = Robolectric.setupActivity(Activity::class.java)
    private val manager = LockscreenManagerImpl(activity)
    private val viewModel = SetAppLockViewModel(manager)

    @Test
    fun biometricLockIsEnabledOnlyWhileBiometricsAreAvailable() {
        val biometrics = Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java))
        biometrics.setCanAuthenticate(false)
        viewModel.enableBiometricLock()
        // With biometrics unavailable the request leaves the lock at NONE, the state a fresh
        // manager starts from.
        assertEquals(LockscreenType.NONE, manager.lockType)

        biometrics.setCanAuthenticate(true)
        viewModel.enableBiometricLock()
        assertEquals(LockscreenType.BIOMETRIC, manager.lockType)
    }

    @Test
    fun enableLockOpensPinSetupAndDisableLockClearsTheLock() {
        viewModel.enableLock(activity)
        // enableLock only starts SetPinLockActivity; the shadow records that intent, and
        // nextStartedActivity returns it.
        assertEquals(SetPinLockActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // A PIN lock is written straight into the preferences file the manager uses, so
        // disableLock has a stored lock to clear; commit() writes it before the next call.
        val prefs = activity.getSharedPreferences("lockscreen_prefs", Activity.MODE_PRIVATE)
        prefs.edit().putString("key_lockscreen_code", "1234")
            .putInt("key_lockscreen_type", LockscreenType.PIN_LOCK.ordinal).commit()
        viewModel.disableLock()
        assertEquals(LockscreenType.NONE, manager.lockType)
        assertNull(prefs.getString("key_lockscreen_code", null))
    }
}
