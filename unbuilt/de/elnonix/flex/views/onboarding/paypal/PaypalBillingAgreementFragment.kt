/*
 * Runs the PayPal billing agreement onboarding step. The binding receives both the view model and
 * this fragment. Observers route view model events to an error display, to the onboarding
 * navigator, or to a Custom Tab that opens the agreement URL. On every resume, the activity's
 * intent data decides whether success or failure is reported to the view model, and then
 * updateViews refreshes the screen. updateViews switches between an activation-email layout and
 * the PayPal continue layout, depending on whether activationEmail holds a non-empty value.
 * rootView is assigned in onCreateView, which must run before anything calls updateViews.
 */
package de.elnonix.flex.views.onboarding.paypal

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.PaypalBillingAgreementBinding
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.viewmodels.onboarding.paypal.PaypalBillingAgreementViewModel
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.customviews.TextBox
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.onboarding.OnboardingNavigator
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class PaypalBillingAgreementFragment : BaseFragment() {
    private val viewModel by viewModel<PaypalBillingAgreementViewModel>()
    private val navigator by inject<OnboardingNavigator>()
    /**
     * Assigned in onCreateView. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var rootView: View


    private fun configureActionBar(actionBar: ActionBar?) {
        actionBar?.setDisplayHomeAsUpEnabled(false)
        actionBar?.setHomeButtonEnabled(false)
    }

    private fun updateViews() {
        val activation = viewModel.activationEmail.value
        // Null and an empty string both count as no activation email, and in that case the PayPal
        // layout is shown.
        val showActivation = !activation.isNullOrEmpty()
        rootView.findViewById<Button>(ViewIds.continue_button_activation).visibility = if (showActivation) View.VISIBLE else View.GONE
        rootView.findViewById<LinearLayout>(ViewIds.continue_button_paypal).visibility = if (showActivation) View.GONE else View.VISIBLE
        rootView.findViewById<ConstraintLayout>(ViewIds.activation_email).visibility = if (showActivation) View.VISIBLE else View.GONE
        rootView.findViewById<TextView>(ViewIds.sub_headline_tv_main).visibility = if (showActivation) View.GONE else View.VISIBLE
        rootView.findViewById<TextBox>(ViewIds.activation).setText(activation ?: "")
        // The link listener and the disabled up/home buttons are only applied in this branch. If
        // the email later becomes empty, they are left as they were.
        if (showActivation) {
            rootView.findViewById<TextBox>(ViewIds.activation).setLinkClickListener { resendActivationEmail() }
            configureActionBar((activity as MainActivity).supportActionBar)
        }
    }

    private fun openPaypal(url: String) {
        // Despite its name, builder holds the built CustomTabsIntent with default settings, and
        // launchUrl opens the URL in a Custom Tab.
        val builder = CustomTabsIntent.Builder().build()
        builder.launchUrl(requireContext(), Uri.parse(url))
    }

    override fun getProcessingState(): LiveData<Boolean> = viewModel.processing

    override fun onResume() {
        super.onResume()
        // If the intent has no data, the nullable toString() yields the text "null", which has no
        // "success" in it. The failure branch therefore runs, and this includes the first resume
        // before PayPal is ever opened.
        if (activity?.intent?.data.toString().contains("success")) {
            viewModel.onPaypalSuccess()
        } else {
            viewModel.onPaypalFailure()
        }
        updateViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showError(it?.message)
        })
        viewModel.completed.observe(viewLifecycleOwner, EventObserver {
            navigator.navigateNext(this, OnboardingNavigator.OnboardingStep.PAYPAL)
        })
        viewModel.agreement.observe(viewLifecycleOwner, EventObserver {
            // Only an agreement with status READY_FOR_ACTIVATION opens PayPal, and any other
            // status is ignored.
            if (it.status == "READY_FOR_ACTIVATION") {
                openPaypal(it.url)
            }
        })
        // A plain Observer, so updateViews runs again on every change to activationEmail.
        viewModel.activationEmail.observe(viewLifecycleOwner, Observer {
            updateViews()
        })
    }

    /**
     * Advances only when an activation email is present. Otherwise calling this has no effect.
     */
    fun proceedToPaypal() {
        val hasActivationCode = !viewModel.activationEmail.value.isNullOrEmpty()
        if (hasActivationCode) {
            navigator.navigateNext(this, OnboardingNavigator.OnboardingStep.PAYPAL)
        }
    }

    fun resendActivationEmail() {
        viewModel.resendActivationEmail()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).setScreenTitle(ActivationConfig.ScreenTitles.paypalBillingAgreement())
        val binding = PaypalBillingAgreementBinding.inflate(inflater, container, false)
        // Makes bound LiveData expressions in the layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        rootView = binding.root
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
