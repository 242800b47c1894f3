/*
 * Lets the user end a contract, or switch to a tariff change instead, driven by
 * ContractTerminationViewModel. The secondary button opens a confirm dialog that quotes the
 * contract end date. Confirming calls cancelContract, and the view model's cancelled event then
 * logs a tracking event and returns home. Navigation flags from the view model send the user home
 * or to the start screen. The open dialog is kept in a field so onSaveInstanceState can record
 * that it was showing and onViewCreated can rebuild it after recreation.
 */
package de.elnonix.flex.views.main_app

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import de.elnonix.flex.R
import de.elnonix.flex.databinding.FragmentContractTerminationBinding
import de.elnonix.flex.domain.viewmodels.ContractTerminationViewModel
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.tracking.Repository
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.dialogs.DialogHelper
import de.elnonix.flex.views.main_app.ExtraKey.SHOW_DIALOG
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContractTerminationFragment : BaseFragment() {
    private val viewModel: ContractTerminationViewModel by viewModel()
    private val repository: Repository by inject()
    private var dialog: AlertDialog? = null

    override fun loadingState(): LiveData<Boolean> = viewModel.loading

    private fun observeNavigation() {
        viewModel.navigateHome.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(it: Boolean?) {
                // Only a true value navigates; false leaves the screen as it is.
                if (it!!) {
                    this@ContractTerminationFragment.findNavController().navigate(R.id.action_global_navigation_home)
                }
            }
        })

        viewModel.navigateStart.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(it: Boolean?) {
                if (it!!) {
                    this@ContractTerminationFragment.findNavController().navigate(R.id.action_global_navigation_start)
                }
            }
        })
    }

    private fun showCancelDialog() {
        // Before the end date loads, the message is formatted with an empty date.
        val date = viewModel.endDate.value ?: ""
        val template = getString(R.string.cancellation_alert_subline)
        val message = String.format(template, date)

        // Kept in the field so onSaveInstanceState can see whether it is still showing; the abort
        // action runs no code of its own.
        dialog = DialogHelper.createConfirmDialog(
            context = this,
            title = getString(R.string.cancellation_alert_headline),
            message = message,
            positiveAction = { viewModel.cancelContract() },
            negativeAction = {

            },
            positiveLabel = R.string.cancellation_alert_confirm,
            negativeLabel = R.string.cancellation_alert_abort
        )
        dialog?.show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        dialog?.let {
            outState.putBoolean(SHOW_DIALOG.name, it.isShowing)
            // Cancelled here so it is not left on screen across recreation; the saved flag lets
            // onViewCreated show a fresh one.
            it.cancel()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.errors.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showError(it.message)
        })

        viewModel.cancelled.observe(viewLifecycleOwner, EventObserver {
            repository.track(
                event = Repository.TrackingEvent.CONTRACT_CANCELLED,
                params =
                    viewModel.customerProductId?.let {
                        mapOf("customerProductId" to it)
                    }
            )
            // Goes to navigation_home directly, apart from the navigateHome flag handled in
            // observeNavigation.
            findNavController().navigate(R.id.navigation_home)
        })

        // The primary button offers a tariff change as the alternative to cancelling.
        view.findViewById<Button>(R.id.btnPrimary).setOnClickListener {
            findNavController().navigate(R.id.action_contractTerminationFragment_to_tariffChangeFragment)
        }
        view.findViewById<Button>(R.id.btnSecondary).setOnClickListener { showCancelDialog() }

        // show dialog when screen rotated
        savedInstanceState?.let {
            if (it.getBoolean(SHOW_DIALOG.name)) {
                showCancelDialog()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        observeNavigation()
        val binding = FragmentContractTerminationBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
