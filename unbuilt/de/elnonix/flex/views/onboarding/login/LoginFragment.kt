/*
 * Runs the login screen. It configures the login manager with the screen's titles and the hosting
 * activity, binds the shared LoginViewModel and this fragment into the layout, and turns error
 * events into a hidden loader and a shown message. Once the view exists, it sizes and loads the
 * header image, wires the keyboard Done action to clear field errors and hide the keyboard, and
 * links to the password reset and legal screens. On every resume, credentials passed as navigation
 * arguments refill the fields.
 */
package de.elnonix.flex.views.onboarding.login

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.FragmentLoginBinding
import de.elnonix.flex.core.ActivationConfig
import de.elnonix.flex.core.LoginManager
import de.elnonix.flex.viewmodels.onboarding.login.LoginViewModel
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.utils.ImageLoader
import de.elnonix.flex.views.customviews.FitAndCropImageView
import de.elnonix.flex.views.main_app.MainActivity
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LoginFragment : BaseFragment() {
    private val loginViewModel: LoginViewModel by sharedViewModel()
    private val navArgs: LoginFragmentArgs by navArgs()
    private val loginManager: LoginManager by inject()

    /**
     * This runs on each resume, not only the first, so text the user typed is replaced again
     * whenever both arguments are present. A missing or empty email or password leaves both fields
     * untouched.
     */
    override fun onResume() {
        super.onResume()
        navArgs.password?.let { password ->
            navArgs.email?.let { email ->
                if(password.length > 0 && email.length > 0) {
                    // Prefill the credentials passed as navigation arguments
                    requireView().findViewById<TextInputEditText>(ViewIds.edit_text_login_email).setText(email)
                    requireView().findViewById<TextInputEditText>(ViewIds.edit_text_login_password).setText(password)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialProgressBar>(ViewIds.loading_indicator).setUseIntrinsicPadding(false)

        // With inJustDecodeBounds set, decodeResource allocates no pixels and only fills outWidth
        // and outHeight, which gives the image's size for ImageLoader without loading the bitmap.
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, R.drawable.image_login, bounds)
        val height = bounds.outHeight
        val width = bounds.outWidth

        val imageView = requireView().findViewById<FitAndCropImageView>(ViewIds.image_view_login)
        ImageLoader.load(imageView, R.drawable.image_login, width, height)

        // Returning true consumes the Done action. Any other action returns false, so its default
        // handling still runs.
        requireView().findViewById<TextInputEditText>(ViewIds.edit_text_login_password).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clearInputErrors(requireView().findViewById(ViewIds.layout_email), requireView().findViewById(ViewIds.layout_password))
                (activity as MainActivity).hideKeyBoard(v)
                true
            } else false
        }

        requireView().findViewById<TextView>(ViewIds.text_view_login_forgotpw).setOnClickListener {
            findNavController().navigate(R.id.action_navigation_login_to_navigation_forgot_password)
        }
        requireView().findViewById<TextView>(ViewIds.text_view_login_imprint).setOnClickListener {
            findNavController().navigate(R.id.action_global_legalFragment)
        }
    }

    /**
     * On each given layout this clears both the shown message and the error state, then resets the
     * view model's errors. Called with no layouts, it only resets the view model.
     */
    fun clearInputErrors(vararg layouts: TextInputLayout) {
        layouts.forEach {
            it.isErrorEnabled = false
            it.error = null
        }

        loginViewModel.clearErrors()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // configure login
        val config = ActivationConfig.ScreenTitles.login()
        val activity = activity as MainActivity
        loginManager.configure(config, activity)

        val binding = FragmentLoginBinding.inflate(inflater, container, false)
        binding.loginViewModel = loginViewModel
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner

        NavHostFragment.findNavController(this)

        // On each error event, the loading flag is switched off before the event's message is
        // shown through the activity.
        loginViewModel.errors.observe(viewLifecycleOwner, EventObserver {
            loginViewModel.setLoading(false)
            (this.activity as MainActivity).showError(it.message)
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
