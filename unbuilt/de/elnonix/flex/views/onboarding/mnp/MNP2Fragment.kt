/*
 * Asks for the TAN and verifies it through Mnp2ViewModel, using the phone number and TAN reference
 * received as navigation arguments. The view model answers with events. A verified event hands
 * over to OnboardingNavigator, an alert event opens a verification dialog, and an error event
 * shows a message through MainActivity. The dialog's visibility survives state saving:
 * onSaveInstanceState records it and cancels the dialog, and onViewCreated shows it again from
 * that saved flag.
 */
package de.elnonix.flex.views.onboarding.mnp

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.elnonix.flex.R
import de.elnonix.flex.databinding.FragmentMnp2Binding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.tracking.ScreenTitles
import de.elnonix.flex.viewmodels.onboarding.mnp.Mnp2ViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.BundleKey
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.onboarding.OnboardingNavigator
import de.elnonix.flex.views.utils.DialogHelper
import de.elnonix.flex.views.utils.FormatUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MNP2Fragment : BaseFragment() {

    private val viewModel: Mnp2ViewModel by viewModel()
    private val onboardingNavigator: OnboardingNavigator by inject()
    /**
     * Assigned in onCreateView and used afterwards by onViewCreated and onResume.
     */
    private lateinit var binding: FragmentMnp2Binding
    /**
     * Supplies phoneNumber and tanReference, which every resend and verify call reuses unchanged.
     */
    private val navArgs: MNP2FragmentArgs by navArgs<MNP2FragmentArgs>()
    /**
     * Holds the dialog last built by showVerificationDialog so onSaveInstanceState can record and
     * cancel it; stays null while none has been shown.
     */
    private var dialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        binding.resendButton.setOnClickListener {
            viewModel.resendTan(navArgs.phoneNumber)
        }
        binding.editNumberButton.setOnClickListener {
            // This is the same call the verification dialog's button makes.
            navController.v()
        }

        binding.continueButton.setOnClickListener {
            viewModel.verifyTan(
                binding.editTextTan.text.toString(),
                navArgs.tanReference,
                navArgs.phoneNumber
            )
        }

        binding.editTextTan.setOnEditorActionListener { _, actionId, _ ->
            // An empty TAN keeps the focus instead of being submitted
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (binding.editTextTan.text.isNullOrEmpty()) {
                    binding.editTextTan.requestFocus()
                    return@setOnEditorActionListener true
                }
            }
            // Any other action, or NEXT with a non-empty TAN, sends the entered text with the
            // reference and number for verification; returning false leaves the editor's default
            // handling in place.
            viewModel.verifyTan(binding.editTextTan.text.toString(), navArgs.tanReference, navArgs.phoneNumber)
            false
        }

        observeError()
        observeEvents(navController)
        // Shows the verification dialog again if it was open when the state was saved
        savedInstanceState?.let {
            // The saved flag alone decides whether the dialog is shown
            // again.
            if (savedInstanceState.getBoolean(BundleKey.SHOW_DIALOG.name)) {
                // A missing key reads as false, so if no dialog was ever created before saving,
                // nothing is shown on restore.
                showVerificationDialog(navController)
            }
        }
    }

    private fun observeError() {
        viewModel.errorEvent().observe(viewLifecycleOwner, EventObserver {
            // A null error is skipped rather than shown.
            it?.let { (activity as MainActivity).showError(it.message) }
        })
    }

    private fun observeEvents(navController: NavController) {
        viewModel.verifiedEvent().observe(viewLifecycleOwner, EventObserver {
            // On success the onboarding flow continues at its PHONE_NUMBER step.
            onboardingNavigator.navigateTo(this, OnboardingNavigator.OnboardingStep.PHONE_NUMBER)
        })
        viewModel.verificationAlertEvent().observe(viewLifecycleOwner, EventObserver {
            showVerificationDialog(navController)
        })
    }

    private fun showVerificationDialog(navController: NavController) {
        // Each call replaces the field, so only the newest dialog is tracked; its button runs
        // navController.v.
        dialog = DialogHelper.createAlertDialog(
            this,
            getString(R.string.mnp_verification_alert_headline),
            getString(R.string.mnp_verification_alert_subline),
            getString(R.string.mnp_verification_alert_button)
        ) { navController.v() }
        dialog?.show()
    }

    override fun getLoading() = viewModel.isLoading()

    override fun clearViews() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).setScreenName(ScreenTitles.mnpVerification())
        binding = FragmentMnp2Binding.inflate(inflater, container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)
        // Fills the subheadline format string with the phone number as FormatUtils formats it.
        binding.subHeadlineTv.setText(
            String.format(getString(R.string.mnp_verification_subline),
                FormatUtils.formatPhoneNumber(navArgs.phoneNumber)
            )
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Cancelling here keeps the old dialog from outliving the saved state; after restore a new
        // one is built from the saved flag instead.
        dialog?.let {
            outState.putBoolean(BundleKey.SHOW_DIALOG.name, it.isShowing)
            it.cancel()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Refocuses the TAN field and asks for the soft keyboard each time the screen resumes.
        binding.editTextTan.requestFocus()
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(
            binding.editTextTan,
            InputMethodManager.SHOW_IMPLICIT
        )
    }
}
