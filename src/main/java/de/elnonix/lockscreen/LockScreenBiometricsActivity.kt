/*
 * Shows a standalone biometric prompt and reports its outcome as an activity result, after
 * coloring the status and navigation bars from color resources.
 */
package de.elnonix.lockscreen

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat

public class LockScreenBiometricsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lockscreen)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        val toolbarColor = ContextCompat.getColor(this, R.color.toolbar_background)
        // A luminance above 0.5 counts as a light toolbar, which calls for dark status bar icons.
        val isToolbarLight = Color.luminance(toolbarColor) > 0.5f
        window.setStatusBarColor(toolbarColor)

        // Dark icons are only requested in day mode; night or undefined modes keep the default
        // icon appearance.
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO) {
            if (isToolbarLight) {
                WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
            }
        }
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.navigation_bar_background))

        // Success returns RESULT_OK, a user cancel returns RESULT_FIRST_USER and any other error
        // returns RESULT_CANCELED; every path then finishes the activity.
        LockscreenHelper.showBiometricPrompt(
            activity = this,
            onSuccess = {
                setResult(RESULT_OK)
                finish()
            },
            onError = { isError ->
                setResult(
                    if (isError) RESULT_CANCELED else RESULT_FIRST_USER
                )
                finish()
            }
        )
    }
}
