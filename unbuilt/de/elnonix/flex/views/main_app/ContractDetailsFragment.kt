/*
 * Shows a contract's details through data binding to ContractDetailsViewModel and lets the user
 * open linked PDFs, refresh, or go on to a tariff change. onCreateView inflates the binding and
 * wires the PDF links. onViewCreated runs after it and adds the tariff-change button, error
 * reporting, swipe-to-refresh and the first viewModel.refresh(). Both PDF links read the view
 * model's current details when clicked and pass a URL, title and optional screen title to
 * PDFViewActivity. A saved SHOW_DIALOG flag sends the user straight to the lock-SIM destination
 * when the view is recreated.
 */
package de.elnonix.flex.views.main_app

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.elnonix.flex.R
import de.elnonix.flex.databinding.FragmentContractDetailsBinding
import de.elnonix.flex.domain.viewmodels.ContractDetailsViewModel
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.tracking.ScreenTitle
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.ExtraKey.SCREEN_NAME
import de.elnonix.flex.views.main_app.ExtraKey.SHOW_DIALOG
import de.elnonix.flex.views.main_app.ExtraKey.TITLE
import de.elnonix.flex.views.main_app.ExtraKey.URL
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContractDetailsFragment : BaseFragment() {
    /**
     * Set in onCreateView, so every method that touches views depends on that having run first.
     */
    private lateinit var binding: FragmentContractDetailsBinding
    private val viewModel: ContractDetailsViewModel by viewModel()
    private var dialog: AlertDialog? = null

    override fun loadingState(): LiveData<Boolean> = viewModel.loading

    /**
     * Stores the extras under each ExtraKey's name so PDFViewActivity can read them back with the
     * same keys; screen may be null, as it is for product information.
     */
    private fun buildPdfIntent(url: String, title: String, screen: ScreenTitle?) = Intent(q(), PDFViewActivity::class.java).apply {
        putExtra(SCREEN_NAME.name, screen)
        putExtra(URL.name, url)
        putExtra(TITLE.name, title)
    }

    private fun setupRefresh() {
        binding.root.findViewById<SwipeRefreshLayout>(R.id.product_fragment_swipe_refresh).run {
            setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // The spinner is hidden at once instead of staying until the reload ends.
                    binding.root.findViewById<SwipeRefreshLayout>(R.id.product_fragment_swipe_refresh).isRefreshing = false
                    viewModel.refresh()
                }
            })
        }
    }

    private fun setupClickListeners() {
        // Clicks do nothing while details have not loaded or have no tariff URL; the link's own
        // text becomes the PDF title.
        binding.textViewTariffDetails.setOnClickListener {
            (viewModel.details.value as ContractDetailsViewModel.Details?)?.tariffDetailsUrl?.let { url ->
                buildPdfIntent(url, binding.textViewTariffDetails.text.toString(), ScreenTitle.tariffDetails()).run {
                    startActivity(this)
                }
            }
        }

        binding.textViewProductInformation.setOnClickListener {
            (viewModel.details.value as ContractDetailsViewModel.Details?)?.productInfoUrl?.let { url ->
                buildPdfIntent(url, binding.textViewProductInformation.text.toString(), null).run {
                    startActivity(this)
                }
            }
        }
    }

    private fun navigateToLockSim() {
        findNavController().navigate(R.id.navigation_lock_sim)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only a held dialog writes the flag, so without one the saved bundle has no SHOW_DIALOG
        // entry and onViewCreated reads false.
        dialog?.let {
            outState.putBoolean(SHOW_DIALOG.name, it.isShowing)
            it.cancel()
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // a dialog was showing before the screen was rotated
        savedInstanceState?.let {
            if (it.getBoolean(SHOW_DIALOG.name)) {
                // When restoring after rotation, this goes to the lock-SIM screen instead of
                // rebuilding a dialog here.
                navigateToLockSim()
            }
        }

        binding.buttonTariffChange.setOnClickListener {
            (activity as MainActivity).setScreenTitle(ScreenTitle.tariffChange())
            findNavController().navigate(R.id.action_navigation_product_to_tariffChangeFragment)
        }

        viewModel.errors.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showError(it.message)
        })
        // Loads details on every view creation, including after rotation.
        viewModel.refresh()
        setupRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as MainActivity).setScreenTitle(ScreenTitle.contractDetails())
        binding = FragmentContractDetailsBinding.inflate(inflater, container, false).apply {
            // Ties binding expressions to the view's lifecycle so LiveData updates stop once the
            // view is gone.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ContractDetailsFragment.viewModel
        }
        setupClickListeners()
        return binding.root
    }
}
