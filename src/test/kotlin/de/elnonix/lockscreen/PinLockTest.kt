/*
 * Tests the lockscreen activities under Robolectric, reading and writing the "lockscreen_prefs"
 * file they share. SetPinLockActivity takes a PIN twice and stores it with the PIN lock type only
 * when both entries match. PinLockActivity finishes OK on the stored PIN, counts remaining tries
 * down on wrong ones and clears the lock when they run out; on logout it finishes with code 2. The
 * biometric activity is driven through ShadowBiometricPrompt.
 */
package de.elnonix.lockscreen

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class PinLockTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("lockscreen_prefs", Context.MODE_PRIVATE)

    private val keys = listOf(R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
        R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9)

    private fun Activity.type(pin: String) {
        pin.forEach {
            // Subtracting '0' turns a digit into its index: '5' - '0' is 5, so button5 is pressed.
            findViewById<Button>(keys[it - '0']).performClick()
            // Idling lets work posted to the main looper run before the next press.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun storePin(pin: String) {
        // Allows three tries and leaves all three, which the wrong-PIN test counts down from.
        prefs.edit().putString("key_lockscreen_code", pin)
            .putInt("key_lockscreen_type", LockscreenType.PIN_LOCK.ordinal)
            .putInt("key_lockscreen_max_tries", 3).putInt("key_lockscreen_tries", 3).commit()
    }

    @Test
    fun setPinStoresItOnlyWhenTheRepeatMatches() {
        val mismatch = Robolectric.buildActivity(SetPinLockActivity::class.java).setup().get()
        val title = mismatch.findViewById<TextView>(R.id.toolbar_title)
        assertEquals(mismatch.getString(R.string.applock_set_pin_title), title.text.toString())
        mismatch.type("1234")
        assertEquals(mismatch.getString(R.string.applock_repeat_pin_title), title.text.toString())
        // A differing repeat neither finishes nor stores anything, and it resets the title to the
        // first prompt, so entry starts over; the null check relies on the prefs starting empty.
        mismatch.type("4321")
        assertFalse(mismatch.isFinishing)
        assertNull(prefs.getString("key_lockscreen_code", null))
        assertEquals(mismatch.getString(R.string.applock_set_pin_title), title.text.toString())

        val activity = Robolectric.buildActivity(SetPinLockActivity::class.java).setup().get()
        activity.type("1234")
        activity.type("1234")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("1234", prefs.getString("key_lockscreen_code", null))
        assertEquals(LockscreenType.PIN_LOCK.ordinal, prefs.getInt("key_lockscreen_type", -1))
    }

    @Test
    fun rightPinUnlocks() {
        storePin("2580")
        val activity = Robolectric.buildActivity(PinLockActivity::class.java).setup().get()
        activity.type("2580")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun wrongPinsCountDownThenClearTheLock() {
        storePin("2580")
        val activity = Robolectric.buildActivity(PinLockActivity::class.java).setup().get()
        activity.type("1111")
        // Each wrong four-digit entry lowers the stored tries by one, from 3 to 2 and then to 1;
        // the third wrong entry finishes the activity.
        assertEquals(2, prefs.getInt("key_lockscreen_tries", -1))
        activity.type("1111")
        assertEquals(1, prefs.getInt("key_lockscreen_tries", -1))
        assertFalse(activity.isFinishing)
        activity.type("1111")
        assertTrue(activity.isFinishing)
        // Running out cancels, removes the stored code and sets the type to NONE, so no lock is
        // left.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertNull(prefs.getString("key_lockscreen_code", null))
        assertEquals(LockscreenType.NONE.ordinal, prefs.getInt("key_lockscreen_type", -1))
    }

    @Test
    fun logoutReturnsCodeTwo() {
        storePin("2580")
        val activity = Robolectric.buildActivity(PinLockActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.logoutView).performClick()
        assertTrue(activity.isFinishing)
        // Code 2 differs from RESULT_OK (-1), RESULT_CANCELED (0) and RESULT_FIRST_USER (1), which
        // the biometric cancel returns, so callers can tell logout apart.
        assertEquals(2, shadowOf(activity).resultCode)
    }

    @Test
    fun biometricsUnlockAndCancellingIsNoError() {
        val activity = Robolectric.buildActivity(LockScreenBiometricsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        val cancelled = Robolectric.buildActivity(LockScreenBiometricsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // User cancellation finishes with RESULT_FIRST_USER rather than RESULT_CANCELED.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(cancelled.isFinishing)
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(cancelled).resultCode)
    }
}
