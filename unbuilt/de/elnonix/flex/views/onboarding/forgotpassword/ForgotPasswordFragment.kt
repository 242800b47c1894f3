/*
 * Runs the forgot-password entry screen. onCreateView sets the screen title through the
 * LoginManager, inflates the data-bound layout and gives it the PasswordViewModel, with this
 * fragment as handler. onViewCreated then observes two view model events. An error event hides the
 * keyboard and shows the message through MainActivity. A navigate event opens the confirmation
 * screen with the entered email. Both callbacks and the title setup cast the host activity to
 * MainActivity.
 */
package de.elnonix.flex.views.onboarding.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.FragmentForgotPasswordBinding
import de.elnonix.flex.managers.ActivationConfig
import de.elnonix.flex.managers.LoginManager
import de.elnonix.flex.viewmodels.onboarding.forgotpassword.PasswordViewModel
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.common.KeyboardUtils
import de.elnonix.flex.views.main_app.MainActivity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordFragment : BaseFragment() {

    /**
     * Lazy, so Koin resolves the manager on first use, which is in onCreateView.
     */
    private val sessionHelper: LoginManager by lazy { get<LoginManager>() }
    private val passwordViewModel: PasswordViewModel by viewModel()

    /**
     * Hands the view model's loading flag to BaseFragment through its override.
     */
    override fun getLoadingState(): LiveData<Boolean> = passwordViewModel.loadingState
    override fun clearViewCache() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        passwordViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { e ->

            val textInput = requireView().findViewById<TextInputEditText>(ViewIds.txtEmail)
            // Close the keyboard first so it does not cover the error that is shown next.
            KeyboardUtils.hideKeyboard(textInput)
            (activity as MainActivity).showError(e.message)
        })

        passwordViewModel.navigateEvent.observe(viewLifecycleOwner, EventObserver {
            // The email must be non-null when navigation fires; the cast throws otherwise. It
            // becomes the confirmation screen's argument.
            val action = ForgotPasswordDirections.actionForgotPasswordToForgotpasswordConfirmation(passwordViewModel.email.value as String)
            findNavController().navigate(action)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Screen title setup runs before the layout is inflated.
        sessionHelper.setup(ActivationConfig.ScreenTitles.forgotPassword(), activity as MainActivity)

        val binding = FragmentForgotPasswordBinding.inflate(inflater)
        binding.handler = this
        binding.viewModel = passwordViewModel
        // Without a lifecycle owner, LiveData used in the layout's bindings would not push updates
        // into the views.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clearViewCache is a no-op in this fragment.
        clearViewCache()
    }
}
