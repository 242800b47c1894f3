/*
 * Drives the confirmation step after sign-up. The layout calls confirm and resendEmail, and both
 * forward to the view model. Errors appear on the passcode input layout, and a later passcode
 * change clears them. When registration succeeds, the fragment tracks it and hands off to
 * OnboardingNavigator for the email-confirmation step. A discard dialog sends the user back to the
 * start screen after calling discard. Because the dialog is tied to the current view, its
 * visibility is carried across recreation by a saved bundle flag and by reshowConfirmationDialog.
 * The back key is ignored.
 */
package de.elnonix.flex.views.onboarding.signup

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.FragmentUserConfirmationBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.tracking.ActivationTracker
import de.elnonix.flex.tracking.ScreenTitles
import de.elnonix.flex.viewmodels.onboarding.DocumentViewModel
import de.elnonix.flex.viewmodels.onboarding.signup.UserConfirmationViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.helpers.DialogHelper
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.onboarding.OnboardingNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserConfirmationFragment : BaseFragment(), MainActivity.BackPressListener {

    /**
     * The dialog is kept so that onSaveInstanceState can read isShowing and cancel it, and
     * onResume can avoid opening a second one.
     */
    private var confirmationDialog: AlertDialog? = null
    /**
     * Set in onSaveInstanceState and consumed once by onResume.
     */
    private var reshowConfirmationDialog = false
    val viewModel: UserConfirmationViewModel by viewModel()
    private val documentViewModel: DocumentViewModel by sharedViewModel()
    private val navigator: OnboardingNavigator by inject()
    private val tracker: ActivationTracker by inject()

    override fun getLoadingState(): LiveData<Boolean>? {
        return viewModel.loadingState
    }

    private fun navigateToEmailConfirmation() =
        navigator.navigate(this, OnboardingNavigator.OnboardingStep.EMAIL_CONFIRMATION)

    private fun clearPasscodeError() {
        // The error is only reset when one is set, so passcode edits with no error pending leave
        // the layout alone.
        val existingError = requireView().findViewById<TextInputLayout>(ViewIds.layoutPasscode).error
        if (existingError != null) {
            requireView().findViewById<TextInputLayout>(ViewIds.layoutPasscode).error = null
        }
    }

    private fun showDiscardDialog() {
        // Confirming calls discard and then navigates to the start screen. The abort lambda is
        // empty, so declining adds nothing beyond DialogHelper's own handling.
        confirmationDialog =
            DialogHelper.showConfirmDialog(
                this,
                getString(R.string.emailverification_alert_title),
                getString(R.string.emailverification_alert_text),
                {
                    viewModel.discard()
                    findNavController()
                        .navigate(R.id.action_navigation_user_confirmation_to_navigation_start)
                },
                {

                },
                R.string.emailverification_alert_confirm,
                R.string.emailverification_alert_abort
            )
        confirmationDialog?.show()
    }

    private fun showPasscodeError(message: String?) {
        requireView().findViewById<TextInputLayout>(ViewIds.layoutPasscode).error = message
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).showDefaultNavigation()
        // Example: the app is backgrounded with the dialog open, so the view is kept and
        // onSaveInstanceState sets the flag and cancels the dialog. Back in onResume, the flag is
        // cleared and the dialog reopens. After a rotation, onViewCreated has already reopened it,
        // isShowing is true, and only the flag is cleared.
        if (reshowConfirmationDialog) {
            reshowConfirmationDialog = false
            if (confirmationDialog?.isShowing != true) {
                showDiscardDialog()
            }
        }
    }

    /**
     * Whether the dialog was showing is saved before cancelling it, because it is bound to the
     * current view. onViewCreated reopens it from this flag, or onResume when the view was kept.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // If no dialog was ever created, nothing is stored, and a later getBoolean yields false.
        confirmationDialog?.let {
            outState.putBoolean(IS_DIALOG_CONFIRMATION_VISIBLE, it.isShowing)
            reshowConfirmationDialog = it.isShowing
            it.cancel()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bundle is null on first creation, and the key is absent when no dialog existed; both
        // cases skip the reopen.
        if (savedInstanceState?.getBoolean(IS_DIALOG_CONFIRMATION_VISIBLE) == true) {
            showDiscardDialog()
        }

        requireView().findViewById<Button>(ViewIds.btnCorrectEmail).setOnClickListener {
                showDiscardDialog()
        }

        // Any change to the passcode clears the previous error message.
        viewModel.passcodeChanged.observe(viewLifecycleOwner, Observer {
            clearPasscodeError()
        })

        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            showPasscodeError(it.message)
        })

        // This is observed with a plain Observer, so a true value the view model still holds is
        // delivered again to each new view.
        viewModel.registrationSuccess.observe(viewLifecycleOwner, Observer {
            if (it) {
                tracker.track(ActivationTracker.TrackingEvent.REGISTER_SUCCESS)
                navigateToEmailConfirmation()
            }
        })

        // Both null and false results show the general error. A true result shows nothing here,
        // because navigation comes from registrationSuccess.
        viewModel.registrationResult.observe(viewLifecycleOwner, EventObserver { success ->
            if (success != true) {
                showPasscodeError(getString(R.string.error_general))
            }
        })

    }

    override fun onBackPressed() {
        //Disabled the back key.
    }

    fun resendEmail() {
        viewModel.resend()
    }

    fun confirm() {
        viewModel.confirm()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).setScreenTitle(ScreenTitles.userConfirmation())
        return FragmentUserConfirmationBinding.inflate(inflater, container, false)
            .also {
                it.viewModel = viewModel
                it.fragment = this
                it.lifecycleOwner = viewLifecycleOwner
            }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * This is the bundle key shared by onSaveInstanceState and onViewCreated, and both must
         * use the same constant.
         */
        private const val IS_DIALOG_CONFIRMATION_VISIBLE = "DIALOG_CONFIRMATION_VISIBILITY"
    }
}
