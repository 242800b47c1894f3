/*
 * Shows a PIN entry screen that checks digits from a keypad against the code stored in
 * LockscreenPreferences and reports the outcome through the activity result. onCreate reads the
 * stored tries and code, leaves at once when no PIN lock is set, and otherwise wires the keyboard
 * listener, which builds enteredPin and mirrors its length in the dots. A full-length wrong entry
 * lowers the stored tries and clears the input. Running out of tries, or calling logout, goes
 * through finishWithResult, which removes the lock. Back only finishes when the launching intent
 * allowed it.
 */
package de.elnonix.lockscreen

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.snackbar.Snackbar
import de.elnonix.lockscreen.customviews.DotView
import de.elnonix.lockscreen.customviews.KeyboardView

/**
 * PinLockActivity is an activity that shows an input view for the user to enter the PIN code.
 * If a user tries more often than the maximum number of tries, the PIN lock is removed and
 * the activity finishes.
 */
class PinLockActivity : AppCompatActivity() {

    private lateinit var keyboardView: KeyboardView
    private lateinit var dotView: DotView
    private lateinit var prefs: LockscreenPreferences

    private var correctPin: String = ""
    private var enteredPin: String = ""
    private var allowBack = false

    /**
     * Removes the PIN lock: tries go back to the maximum so a later lock starts fresh, the code is
     * cleared and the type becomes NONE. The result is 2 when loggedOut is true and
     * RESULT_CANCELED otherwise.
     */
    private fun finishWithResult(loggedOut: Boolean) {
        prefs.setTries(prefs.maxTries)
        prefs.clearLockscreenCode()
        prefs.setLockType(LockscreenType.NONE.ordinal)
        // result code 2 tells the caller that the user logged out
        setResult(if (loggedOut) 2 else RESULT_CANCELED)
        finish()
    }

    /**
     * The View parameter matches the signature a layout onClick handler needs; the result always
     * reports a logout.
     */
    fun logout(view: View) {
        finishWithResult(true)
    }

    /**
     * super is never called, so without allowBack a back press does nothing at all.
     */
    override fun onBackPressed() {
        if (allowBack) {
            // result code 1 tells the caller that back was pressed
            setResult(1)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_lock)
        prefs = LockscreenPreferences(this)
        keyboardView = findViewById(R.id.keyboard_view)
        dotView = findViewById(R.id.dots_view)
        // A missing intent or a missing extra both give false.
        allowBack = intent?.getBooleanExtra("pinlock.allowback", false) == true
        if (allowBack) {
            // When back may leave the screen, the logout option is hidden.
            findViewById<TextView>(R.id.logoutView).visibility = View.GONE
        }

        if (resources.getBoolean(R.bool.isPhone)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val targetStatusColor = ContextCompat.getColor(this, R.color.colorStatusBar)
        // A luminance above 0.5 counts as a light status bar colour that needs dark icons.
        val isLightTheme = Color.luminance(targetStatusColor) > 0.5f

        window.statusBarColor = targetStatusColor
        // Dark icons are set only in day mode and with a light bar colour; otherwise the default
        // icons stay.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO
            && isLightTheme
        ) {
            val decorView = window.decorView
            WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = true
        }

        window.navigationBarColor =
            ContextCompat.getColor(this, R.color.colorKeyboardBackground)

        // With no tries left, the lock is removed and the result is cancelled before any input is
        // accepted; the return keeps the keyboard from being wired.
        if (prefs.tries <= 0) {
            finishWithResult(false)
            return
        }
        val code = prefs.lockscreenCode
        // With no PIN lock type, or a null or empty code, there is nothing to check, so the caller
        // gets success.
        if (prefs.lockType != LockscreenType.PIN_LOCK.ordinal
            || code == null
            || code.isEmpty()
        ) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        correctPin = code

        // There is one dot per digit of the stored code.
        dotView.setDotCount(code.length)
        keyboardView.listener = { keyPressed ->
            // -1 is sent by the delete key
            if (keyPressed == -1) {
                if (enteredPin.isNotEmpty()) {
                    enteredPin = enteredPin.dropLast(1)
                }
            } else {
                // Digits beyond the code length are ignored; the Int is appended as its decimal
                // text, so key 7 adds "7".
                if (enteredPin.length < correctPin.length) {
                    enteredPin += keyPressed
                }
            }
            dotView.setActiveDots(enteredPin.length)
            if (enteredPin.length == correctPin.length) {
                if (enteredPin == correctPin) {
                    // A correct PIN restores the full number of tries for the next unlock.
                    prefs.setTries(prefs.maxTries)
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    // Example: with 3 stored tries, a wrong entry stores 2, shows the plural
                    // message and clears the input; with 1 stored try, the count reaches 0 and
                    // finishWithResult(false) removes the lock instead.
                    val tries = prefs.tries - 1
                    if (tries > 0) {
                        val quantityString =
                            resources.getQuantityString(R.plurals.applock_tries_left, tries, tries)
                        findViewById<ConstraintLayout>(R.id.container)
                            ?.let { constraintLayout ->
                                Snackbar.make(constraintLayout, quantityString, Snackbar.LENGTH_LONG).run {
                                    setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.colorSnackbarText
                                        )
                                    )
                                    val textView = this.view.findViewById<View>(R.id.snackbar_text) as TextView
                                    textView.setTextColor(
                                        ContextCompat.getColor(
                                            this@PinLockActivity,
                                            R.color.colorSnackbarText
                                        )
                                    )
                                    this.view.setBackgroundColor(
                                        ContextCompat.getColor(
                                            this@PinLockActivity,
                                            R.color.colorSnackbarBackground
                                        )
                                    )
                                    show()
                                }
                            }
                        // The lowered count is stored, so the next wrong entry, even after a
                        // restart, counts down from it.
                        prefs.setTries(tries)
                        // The dots and input are cleared so the next attempt starts empty.
                        dotView.setActiveDots(0)
                        enteredPin = ""
                    } else {
                        finishWithResult(false)
                    }
                }
            }
        }
    }

    companion object {
        const val NO_CODE = 0
    }
}
