/*
 * Shows the account-deletion screen and sends the user to a tariff change, to contract
 * termination, or to a confirmation dialog that asks the view model to delete the account. The
 * view model's isContractActive value sets the screen titles on MainActivity and also decides what
 * the secondary button does. When isLoggedIn turns false, the user is sent to the start
 * destination. The dialog's visibility is written to the bundle in onSaveInstanceState and read
 * back in onViewCreated, so the dialog reappears after recreation.
 */
package de.elnonix.flex.views.main_app

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import de.elnonix.flex.R
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.databinding.FragmentDeleteAccountBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.viewmodel.main_app.DeleteAccountViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.dialogs.showConfirmDialog
import kotlinx.android.synthetic.main.fragment_delete_account.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin, so the first access creates the view model or fetches the
     * existing one.
     */
    private val viewModel: DeleteAccountViewModel by viewModel()

    /**
     * Kept so that onSaveInstanceState can read whether the dialog is showing and cancel it; it
     * stays null until showDeleteDialog first runs.
     */
    private var confirmDialog: AlertDialog? = null

    private fun observeViewModel() {
        viewModel.errors.observe(viewLifecycleOwner, EventObserver { (activity as MainActivity).showError(it.message) })

        // True selects the contract-active title set and false selects the plain delete-account
        // titles, so the titles follow every change in contract state.
        viewModel.isContractActive.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                (activity as MainActivity).setActivationConfig(ActivationConfig.ScreenTitles.deleteAccountContractActive())
            } else {
                (activity as MainActivity).setActivationConfig(ActivationConfig.ScreenTitles.deleteAccount())
            }
        })
    }

    private fun observeNavigationState() {
        viewModel.isLoggedIn
            .observe(viewLifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(t: Boolean?) {
                    // Only false navigates; true leaves the user on this screen.
                    if (!t!!) {
                        findNavController().navigate(R.id.action_global_navigation_start)
                    }
                }
            })
    }

    private fun showDeleteDialog() {
        // Each call replaces the stored reference. Confirming calls deleteAccount, and cancelling
        // runs an empty callback.
        confirmDialog = showConfirmDialog(
            fragment = this,
            headline = getString(R.string.deleteaccount_alert_headline),
            subline = getString(R.string.deleteaccount_alert_subline),
            onSuccess = { viewModel.deleteAccount() },
            onCancel = {},
            successTitle = R.string.deleteaccount_alert_confirm,
            cancelTitle = R.string.deleteaccount_alert_abort
        )
        confirmDialog?.show()
    }

    override fun getLoadingState(): LiveData<Boolean> = viewModel.loadingState

    override fun onSaveInstanceState(outState: Bundle) {
        confirmDialog?.let {
            // The current visibility is stored, not a fixed true, so a dialog the user already
            // closed is not reopened. The live dialog is cancelled, and onViewCreated builds a
            // fresh one if needed.
            outState.putBoolean(BundleKey.SHOW_DIALOG.name, it.isShowing)
            it.cancel()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // getBoolean returns false when the key is absent, for example when no dialog existed
            // before recreation.
            if (savedInstanceState.getBoolean(BundleKey.SHOW_DIALOG.name)) {
                showDeleteDialog()
            }
        }

        btnPrimary.setOnClickListener {
            findNavController().navigate(R.id.action_navigation_delete_account_to_tariffChangeFragment)
        }
        btnSecondary.setOnClickListener {
            // Comparing with true treats a not-yet-loaded null as false, so the delete dialog is
            // shown until the contract state arrives.
            if (viewModel.isContractActive.value == true) {
                findNavController().navigate(R.id.action_navigation_delete_account_to_contractTerminationFragment)
            } else {
                showDeleteDialog()
            }
        }
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        observeNavigationState()

        return FragmentDeleteAccountBinding.inflate(inflater, container, false).apply {
            // With the lifecycle owner and view model set, the layout's binding expressions can
            // read the view model's LiveData and update while the view is alive.
            setLifecycleOwner(viewLifecycleOwner)
            setViewModel(viewModel)
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
