/*
 * Shows the confirmation screen that follows a password-reset request, putting the email from the
 * navigation arguments into the subtitle and binding the view model to the layout. The view
 * model's password-changed event opens a dialog whose callback navigates to the login destination.
 * Its error event is shown through the hosting MainActivity. Whether the dialog is showing is
 * saved in the instance state and restored in onViewCreated. The dialog is cancelled when the view
 * is destroyed.
 */
package de.elnonix.flex.views.onboarding.forgotpassword

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.elnonix.flex.R
import de.elnonix.flex.databinding.FragmentForgotPasswordConfirmationBinding
import de.elnonix.flex.managers.ActivationConfig
import de.elnonix.flex.managers.LoginManager
import de.elnonix.flex.viewmodels.onboarding.forgotpassword.ConfirmationViewModel
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.common.DialogHelper
import de.elnonix.flex.views.main_app.BundleKey
import de.elnonix.flex.views.main_app.MainActivity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgotPasswordConfirmationFragment : BaseFragment() {

    /**
     * Resolved from Koin on first access, which happens in onCreateView.
     */
    private val sessionHelper: LoginManager by lazy { get<LoginManager>() }
    private val confirmationViewModel: ConfirmationViewModel by viewModel()
    private val navArgs: ForgotPasswordConfirmationArgs by navArgs()
    /**
     * Replaced each time the dialog is shown, and null until then, so onSaveInstanceState writes
     * the flag only once a dialog has been created.
     */
    private var confirmationDialog: AlertDialog? = null

    override fun getLoadingState(): LiveData<Boolean> = confirmationViewModel.loadingState
    override fun clearViewCache() = Unit

    override fun onSaveInstanceState(savedInstanceState: Bundle) {

        // With no dialog the key stays absent, getBoolean later returns false and nothing is
        // reopened.
        confirmationDialog?.let {

            savedInstanceState.putBoolean(BundleKey.SHOW_DIALOG.name, it.isShowing)
        }

        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties these subscriptions to the current view, so each
        // recreated view subscribes again.
        confirmationViewModel.passwordChangedEvent.observe(viewLifecycleOwner, EventObserver {

            showPasswordChangedDialog()
        })

        confirmationViewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { e ->

            (activity as MainActivity).showError(e.message)
        })

        // Reopen the dialog if it was showing when the state was saved
        if (savedInstanceState?.getBoolean(BundleKey.SHOW_DIALOG.name) == true)
            showPasswordChangedDialog()
    }

    private fun showPasswordChangedDialog() {

        confirmationDialog =
            DialogHelper.showDialog(
                this,
                getString(R.string.pwchange_alert_headline),
                getString(R.string.pwchange_alert_subline),
                getString(R.string.pwchange_alert_button)
            ) {
                findNavController()
                    .navigate(R.id.action_global_navigation_login)
            }

        confirmationDialog?.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The cast requires the host activity to be a MainActivity and throws otherwise.
        sessionHelper.setup(ActivationConfig.ScreenTitles.confirmation(), activity as MainActivity)
        val binding = FragmentForgotPasswordConfirmationBinding.inflate(inflater)
        // The email argument fills the format placeholder of the subtitle string.
        binding.lblSubTitle.text = String.format(getString(R.string.forgotpw_verification_subline), navArgs.email)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = this
        binding.viewModel = confirmationViewModel

        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling stops the dialog from outliving this view. Its showing state is kept only
        // through the saved bundle and rebuilt in onViewCreated.
        confirmationDialog?.cancel()
        super.onDestroyView()
        clearViewCache()
    }
}
