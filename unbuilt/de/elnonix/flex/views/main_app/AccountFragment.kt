/*
 * Shows the user's profile and routes to the screens that edit it. onCreateView tracks the screen,
 * starts watching the logout state and inflates a data-bound layout that receives both the view
 * model and this fragment, so the layout can reach the public navigate methods. onViewCreated then
 * attaches observers that fill the email and address text boxes and show errors in the activity's
 * snackbar. Only after that does it ask the view model to load the profile. A false logout state
 * sends the user back to the start destination.
 */
package de.elnonix.flex.views.main_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.FragmentAccountBinding
import de.elnonix.flex.tracking.ActivationConfig
import de.elnonix.flex.viewmodels.main_app.AccountViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.customviews.TextBox
import org.koin.android.viewmodel.ext.android.viewModel

class AccountFragment : BaseFragment() {
    private val viewModel: AccountViewModel by viewModel()

    override fun getProgressState() = viewModel.progressState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The emitted value is ignored; the text is re-read from currentEmail() and falls back to
        // a "not set" string when that returns null.
        viewModel.email.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextBox>(ViewIds.text_box_email)
                .setText(viewModel.currentEmail() ?: getString(R.string.profile_email_not_set))
        })
        viewModel.address.observe(viewLifecycleOwner, Observer {
            // A null address leaves whatever the text box already shows.
            if (it != null) {
                requireView().findViewById<TextBox>(ViewIds.text_box_address).setText(it)
            }
        })
        viewModel.error.observe(viewLifecycleOwner, Observer {
            // getContentIfNotHandled yields the exception once, so a re-delivered error does not
            // show a second snackbar.
            viewModel.error.value?.getContentIfNotHandled()?.let { exception ->
                (activity as MainActivity).showSnackbar(exception.message)
            }
        })

        // Called after the observers are attached, so the loaded email, address or error reaches
        // them.
        viewModel.loadProfile()
    }

    /**
     * The edit-mode flag is keyed by the enum constant's name and set to true.
     */
    fun navigateToEditPostcode() = findNavController().navigate(
        R.id.action_profile_to_change_personalDataPostcode,
        bundleOf(BundleKey.EDIT_MODE.name to true)
    )

    fun navigateToChangeEmail() {
        (activity as MainActivity).trackScreen(ActivationConfig.ScreenTitles.userProfileEMailChange())
        findNavController().navigate(R.id.action_profileFragment_to_changeEmailFragment)
    }


    fun navigateToChangePassword() {
        (activity as MainActivity).trackScreen(ActivationConfig.ScreenTitles.userProfilePasswordChange())
        findNavController().navigate(R.id.action_profile_to_ChangePasswordFragment)
    }

    fun navigateToDeleteAccount() = findNavController()
        .navigate(R.id.action_navigation_profile_to_navigation_delete_account)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).trackScreen(ActivationConfig.ScreenTitles.userProfilePage())
        // Runs before the layout is inflated, so logout is observed from the first frame of this
        // view.
        observeLogoutState()

        return FragmentAccountBinding.inflate(inflater, container, false).run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AccountFragment.viewModel
            fragment = this@AccountFragment
            root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeLogoutState() {
        viewModel.logoutState.observe(viewLifecycleOwner,
            Observer<Boolean> {
                // Only false navigates; true leaves the user on the profile.
                if (!it) {
                    val startDestination = R.id.action_global_navigation_start
                    findNavController().navigate(startDestination)
                }
            })
    }
}
