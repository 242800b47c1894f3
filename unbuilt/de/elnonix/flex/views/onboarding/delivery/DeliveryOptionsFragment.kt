/*
 * Lets the user pick a delivery option during onboarding. onViewCreated builds the adapter and
 * RecyclerView, then starts observing DeliveryViewModel. Each delivery state rebuilds the list as
 * a leading 0 entry, the options, and a footer. A tapped row's tag, or the single option's id via
 * the next button, goes to selectDelivery. The view model's nextStep event then hands control to
 * OnboardingNavigator for the DELIVERY_OPTIONS step. Errors and messages go to
 * MainActivity.showError.
 */
package de.elnonix.flex.views.onboarding.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.databinding.FragmentDeliveryOptionsBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.models.api.delivery.DeliveryOption
import de.elnonix.flex.models.ui.DeliveryFooter
import de.elnonix.flex.viewmodels.onboarding.delivery.DeliveryViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.onboarding.OnboardingNavigator
import kotlinx.android.synthetic.main.fragment_delivery_options.*
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class DeliveryOptionsFragment : BaseFragment(), MainActivity.BackPressListener {

    /**
     * Resolved by Koin on first access and used only to advance to the next onboarding step.
     */
    private val onboardingViewModel: OnboardingNavigator by inject()
    /**
     * Koin's viewModel() scopes this to the fragment, so it survives configuration changes.
     */
    private val deliveryViewModel: DeliveryViewModel by viewModel()
    /**
     * Created in onViewCreated; updateOptions uses it, so no state may be applied before then.
     */
    private lateinit var deliveryOptionsRecyclerViewAdapter: DeliveryOptionsAdapter

    private fun setupActionBar(actionBar: ActionBar?) {
        actionBar?.apply {
            s(false)
            t(false)
        }
    }

    private fun onOptionClicked(view: View) {
        // The row's tag, converted to a string, is used as the delivery id.
        deliveryViewModel.selectDelivery(view.tag.toString())
    }

    private fun updateOptions(options: List<DeliveryOption>, deliveryFooter: DeliveryFooter) {
        val items = mutableListOf<Any>()
        // For example, 3 options give 5 items: the 0 at index 0, options at 1–3, and the footer at
        // 4.
        items.add(0)
        items.addAll(options)
        items.add(deliveryFooter)
        // With a single option the next button selects it directly
        if (options.size == 1) {
            button_next.visibility = View.VISIBLE
            button_next.setOnClickListener {
                // If there is no first option or its id is null, the click does nothing.
                deliveryViewModel.selectDelivery(options.firstOrNull()?.detail()?.id() ?: return@setOnClickListener)
            }
        } else {
            // Zero options also land here; the next button's visibility is not changed on this
            // path.
            deliveryOptionsRecyclerViewAdapter.setSelectable(true)
        }
        deliveryOptionsRecyclerViewAdapter.submitList(items)
    }

    private fun observeViewModel() {
        deliveryViewModel.deliveryState().observe(viewLifecycleOwner, Observer {
            // Null states are skipped, so the list keeps its previous contents.
            if (it != null) updateOptions(
                it.options(),
                it.footer()
            )
        })
        // The Boolean payload is ignored; any nextStep emission advances the flow.
        deliveryViewModel.nextStep().observe(viewLifecycleOwner, EventObserver { _: Boolean ->
            onboardingViewModel.navigate(this, OnboardingNavigator.Step.DELIVERY_OPTIONS)
        })
        deliveryViewModel.errorEvent().observe(viewLifecycleOwner,
            EventObserver { it: Exception -> (activity as MainActivity).showError(it.message) })
        deliveryViewModel.message()
            .observe(viewLifecycleOwner, Observer { (activity as MainActivity).showError(it) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (activity as MainActivity).setScreenTitle(ActivationConfig.deliveryOptions())
        val root = FragmentDeliveryOptionsBinding.inflate(inflater, container, false)
        root.lifecycleOwner = viewLifecycleOwner
        root.viewModel = deliveryViewModel
        return root.root
    }

    override val nextEnabled: LiveData<Boolean>
        get() = deliveryViewModel.nextEnabled()

    override fun onResume() {
        super.onResume()
        setupActionBar((activity as MainActivity).supportActionBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deliveryOptionsRecyclerViewAdapter = DeliveryOptionsAdapter(::onOptionClicked)
        val recyclerView = recycler_view
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = deliveryOptionsRecyclerViewAdapter
        // Must follow the adapter setup, because updateOptions calls into the adapter.
        observeViewModel()
    }

    override fun onEmptyAction() {
    }
}
