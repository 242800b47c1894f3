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
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import de.elnonix.lockscreen.customviews.DotView
import de.elnonix.lockscreen.customviews.KeyboardView
import de.elnonix.lockscreen.databinding.ActivitySetPinLockBinding

/**
 * Activity for creating a new lockscreen PIN. The activity asks the user for the PIN, then
 * a confirmation needs to be given by entering the PIN again.
 * The code length and the maximum number of tries can be given as the extras
 * `pinlock.codelength` and `pinlock.tries`. If not given, 4 and 3 are used.
 */
class SetPinLockActivity : AppCompatActivity() {

    private lateinit var viewModel: SetPinLockActivityViewModel
    private lateinit var keyboardView: KeyboardView
    private lateinit var dotView: DotView
    private var mismatchText: String = ""

    /**
     * In the repeat step, back goes back to the first entry and drops the first PIN instead of
     * leaving.
     */
    override fun onBackPressed() {
        if (viewModel.state.value == SetPinLockActivityViewModel.State.REPEAT) {
            viewModel.reset()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivitySetPinLockBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_pin_lock)
        val codeLength = intent.getIntExtra("pinlock.codelength", 4)
        val maxTries = intent.getIntExtra("pinlock.tries", 3)
        val prefs = LockscreenPreferences(this)
        // A new view model is made on every onCreate, so typed digits and the first PIN are lost
        // when the activity is recreated.
        viewModel = SetPinLockActivityViewModel(codeLength, maxTries, prefs)
        binding.setViewModel(viewModel)
        // The toolbar click goes through onBackPressed, so it acts the same as back in the repeat
        // step.
        binding.setClickListener(View.OnClickListener {
            onBackPressed()
        })
        binding.lifecycleOwner = this
        if (resources.getBoolean(R.bool.isPhone)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val targetStatusColor = ContextCompat.getColor(this, R.color.colorStatusBar)
        val isLightTheme = Color.luminance(targetStatusColor) > 0.5f
        window.statusBarColor = targetStatusColor
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            == Configuration.UI_MODE_NIGHT_NO
            && isLightTheme
        ) {
            val decorView = window.decorView
            WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars = true
        }
        window.navigationBarColor =
            ContextCompat.getColor(this, R.color.colorKeyboardBackground)

        keyboardView = findViewById(R.id.keyboard_view)
        dotView = findViewById(R.id.dots_view)
        // The dot count uses the same codeLength as the view model, so the dots match the accepted
        // length.
        dotView.setDotCount(codeLength)
        val toolbarTitle: TextView = findViewById(R.id.toolbar_title)
        val headerText: TextView = findViewById(R.id.header_text)
        // The mismatch text is read once here, because the static handleResult reaches it through
        // the activity.
        mismatchText = getString(R.string.applock_pins_do_not_match)

        keyboardView.listener = { key: Int -> viewModel.onKeyPressed(key) }

        // The observers are tied to this activity's lifecycle and stop when it is destroyed.
        viewModel.inputText.observe(this) {
            updateDots(this, it)
        }

        viewModel.result.observe(this) {
            handleResult(this, it)
        }
    }

    companion object {
        /**
         * Observer for the input text of the Activity. Updates the dots showing the current
         * input.
         */
        fun updateDots(activity: SetPinLockActivity, input: String) {
            activity.dotView.setActiveDots(input.length)
        }

        /**
         * Observer for the [SetPinLockActivityViewModel.result] field of the viewModel. If the
         * result is `true`, the new PIN was successfully created and stored, then the activity
         * returns `RESULT_OK`. If the result is `false`, an error message is displayed to the
         * user in a Snackbar.
         */
        fun handleResult(activity: SetPinLockActivity, result: Boolean) {
            // True comes only after the view model has stored the new PIN.
            if (result) {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            } else {
                // On false, the view model has already returned to the first entry. If the
                // container is not found, no message is shown.
                activity.findViewById<ConstraintLayout>(R.id.container)
                    ?.let { constraintLayout ->
                        Snackbar.make(constraintLayout, activity.mismatchText, Snackbar.LENGTH_LONG)
                            .run {
                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.colorSnackbarText
                                    )
                                )
                                val textView = this.view.findViewById<View>(R.id.snackbar_text) as TextView
                                textView.setTextColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.colorSnackbarText
                                    )
                                )
                                this.view.setBackgroundColor(
                                    ContextCompat.getColor(
                                        activity,
                                        R.color.colorSnackbarBackground
                                    )
                                )
                                show()
                            }
                    }
            }
        }

        const val NO_CODE = 0
    }
}
