/*
 * Shows the sign-up intro screen: it sets the activity title, binds the shared IntroViewModel and
 * this fragment to the layout, and fills the subline from the view model's signup state.
 * navigateToSignUp records a tracking event and then follows the navigation action to the sign-up
 * screen. The layout can call navigateToSignUp because the fragment is bound into it.
 */
package de.elnonix.flex.views.onboarding.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import de.elnonix.flex.R
import de.elnonix.flex.databinding.FragmentSignupIntroBinding
import de.elnonix.flex.models.signup.SignupStateMnp
import de.elnonix.flex.models.signup.SignupStateNumber
import de.elnonix.flex.tracking.ActivationTracker
import de.elnonix.flex.tracking.ScreenTitles
import de.elnonix.flex.viewmodels.onboarding.signup.IntroViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.helpers.FormatUtils
import de.elnonix.flex.views.main_app.MainActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SignUpIntroFragment : BaseFragment() {

    /**
     * sharedViewModel scopes the view model to the activity, so a signup state set on an earlier
     * screen is visible here.
     */
    private val introViewModel: IntroViewModel by sharedViewModel()

    private val tracker: ActivationTracker by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).setScreenTitle(ScreenTitles.signupIntro())
        val binding = FragmentSignupIntroBinding.inflate(inflater, container, false)

        binding.viewModel = introViewModel
        // Binding the fragment lets layout expressions call navigateToSignUp.
        binding.fragment = this

        with (binding.subline) {
            // When state is null, or is neither SignupStateMnp nor SignupStateNumber, the subline
            // keeps the text from the layout.
            introViewModel.state?.let { state ->
                if (state is SignupStateMnp) {
                    // The string resource is used as a format pattern, and the formatted phone
                    // number fills its placeholder.
                    this.text = String.format(
                        getString(R.string.signup_intro_subline_mnp),
                        FormatUtils.formatPhoneNumber(state.phoneNumber())
                    )
                } else if (state is SignupStateNumber) {
                    // This is the same pattern as the MNP branch, but it uses the number-specific
                    // resource.
                    this.text = String.format(
                        getString(R.string.signup_intro_subline_number),
                        FormatUtils.formatPhoneNumber(state.phoneNumber())
                    )
                }
            }
        }
        return binding.root
    }

    fun navigateToSignUp(){
        // Each tap tracks the start event before the navigation action runs.
        tracker.track(ActivationTracker.TrackingEvent.SIGN_UP_START)
        findNavController().navigate(R.id.action_navigation_signup_intro_to_navigation_signup)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
