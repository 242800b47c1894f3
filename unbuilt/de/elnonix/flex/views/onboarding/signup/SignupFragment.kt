/*
 * Runs the account-creation screen, with its SignupViewModel bound into the layout together with
 * this fragment. The layout can call submit, which forwards to send on the view model. After the
 * view exists, the two legal text links get navigation handlers. Observers on the view model's
 * success and error events either move on to user confirmation or show an error through
 * MainActivity. The view model's loadingState is handed to BaseFragment through getLoadingState.
 */
package de.elnonix.flex.views.onboarding.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import d.a.a.k.d_2
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.FragmentSignupCreateAccountBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.tracking.ScreenTitles
import de.elnonix.flex.viewmodels.onboarding.signup.SignupViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignupFragment : BaseFragment() {

    /**
     * viewModel() scopes this instance to the fragment, unlike the activity-shared view models on
     * the other signup screens.
     */
    private val viewModel: SignupViewModel by viewModel()

    /**
     * Overrides the BaseFragment hook so that it returns the view model's loading flag.
     */
    override fun getLoadingState(): LiveData<Boolean>? {
        return viewModel.loadingState
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is not kept in a field, so the links are looked up on the inflated view by
        // their ViewIds.
        requireView().findViewById<TextView>(ViewIds.linkAdConsent).setOnClickListener {
            findNavController()
                .navigate(R.id.action_navigation_signup_to_advertising_consent)
        }

        requireView().findViewById<TextView>(ViewIds.linkImprint).setOnClickListener {
            findNavController()
                .navigate(R.id.action_global_legalFragment)
        }

        // Only a true success value navigates to user confirmation. A false value does nothing.
        viewModel.success.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                findNavController()
                    .navigate(R.id.action_signupFragment_to_userConfirmationFragment)
            }
        })

        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            // An error of type d_2 shows the fixed network-unavailable string. Any other error
            // shows its own message, which may be null.
            if (it is d_2) {
                (activity as MainActivity).showError(
                    getString(R.string.error_network_unavailable)
                )
            } else {
                (activity as MainActivity).showError(it.message)
            }
        })

    }

    fun submit() {
        viewModel.send()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).setScreenTitle(ScreenTitles.signup())
        return FragmentSignupCreateAccountBinding.inflate(inflater, container, false)
            .also {
                it.viewModel = viewModel
                it.fragment = this
                // Setting lifecycleOwner lets LiveData-backed expressions in the layout update the
                // views.
                it.lifecycleOwner = viewLifecycleOwner
            }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
