/*
 * Shows the product screen by binding ProductViewModel into the inflated layout and wiring buttons
 * that report a screen title to MainActivity. Those buttons then navigate to contract details,
 * tariff change, SIM lock, PUK or contract termination. View-model errors are shown as messages.
 * onCreateView must run before onViewCreated, because the binding it creates is used for the
 * contract card and the swipe refresh. Data is loaded by calling refresh once when the view is
 * created and again on each pull-to-refresh.
 */
package de.elnonix.flex.views.main_app

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.FragmentProductBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.tracking.ScreenTitles
import de.elnonix.flex.ui.viewmodel.ProductViewModel
import de.elnonix.flex.views.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductFragment : BaseFragment() {
    override fun getStatus(): LiveData<Boolean> {
        return this.viewModel.status()
    }

    private lateinit var binding: FragmentProductBinding
    private var dialog: AlertDialog? = null
    private val viewModel: ProductViewModel by viewModel()

    /**
     * Reports the product screen title to the host, which must be a MainActivity or the cast
     * throws. The binding gets the view lifecycle owner so its LiveData expressions stop updating
     * once the view is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).navigateToScreen(ScreenTitles.product())
        this.binding = FragmentProductBinding.inflate(inflater, container, false)
        this.binding.setLifecycleOwner(viewLifecycleOwner)
        this.binding.setViewModel(this.viewModel)
        return this.binding.getRoot()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        this.dialog?.also {
            outState.putBoolean(BundleKey.SHOW_DIALOG.name, it.isShowing())
            it.cancel()
        }
        super.onSaveInstanceState(outState)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A SHOW_DIALOG flag saved as true reopens the SIM lock destination after recreation. A
        // missing key reads as false, so a fresh start skips this.
        if (savedInstanceState != null && savedInstanceState.getBoolean(BundleKey.SHOW_DIALOG.name)) {
            navigateToLockSim()
        }
        this.binding.contractCard.detailsButton.setOnClickListener { findNavController().navigate(R.id.action_navigation_product_to_contractDetailsFragment) }
        requireView().findViewById<View>(ViewIds.changeTariff).setOnClickListener {
            (activity as MainActivity).navigateToScreen(ScreenTitles.tariffChange())
            findNavController().navigate(R.id.action_navigation_product_to_tariffChangeFragment)
        }
        requireView().findViewById<View>(ViewIds.changeSimState).setOnClickListener {
            (activity as MainActivity).navigateToScreen(ScreenTitles.simChange())
            navigateToLockSim()
        }
        requireView().findViewById<View>(ViewIds.showPuk).setOnClickListener {
            (activity as MainActivity).navigateToScreen(ScreenTitles.puk())
            findNavController().navigate(R.id.action_tariffFragment_to_PukFragment)
        }
        requireView().findViewById<View>(ViewIds.terminateContract).setOnClickListener {
            (activity as MainActivity).navigateToScreen(ScreenTitles.terminateContract())
            findNavController().navigate(R.id.action_tariffFragment_to_ContractTerminationFragment)
        }
        // Each error event's message is forwarded to MainActivity, and observing with
        // viewLifecycleOwner ends this when the view is destroyed.
        this.viewModel.errorEvents().observe(viewLifecycleOwner, EventObserver { e -> (activity as MainActivity).showMessage(e.message) })
        // Loads the product data every time the view is created, including when coming back from
        // another destination.
        this.viewModel.refresh()
        setupSwipeRefresh()
    }

    /**
     * Looks the SwipeRefreshLayout up through the binding root, so it needs onCreateView to have
     * run first.
     */
    private fun setupSwipeRefresh() {
        this.binding.getRoot().findViewById<SwipeRefreshLayout>(ViewIds.product_fragment_swipe_refresh).setOnRefreshListener {
            // The refresh spinner is turned off right away rather than when refresh finishes, so
            // the pull gesture itself shows no ongoing progress while the view model reloads.
            this@ProductFragment.binding.getRoot().findViewById<SwipeRefreshLayout>(ViewIds.product_fragment_swipe_refresh).setRefreshing(false)
            viewModel.refresh()
        }
    }

    private fun navigateToLockSim() {
        val navController = findNavController()
        navController.navigate(R.id.navigation_lock_sim)
    }
}
