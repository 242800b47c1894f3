/*
 * Shows the onboarding order's progress or, once it is done, its summary, as a step list backed by
 * OrderSummaryViewModel. The LiveData observers are registered in onCreateView, but the adapter
 * they write to is only assigned in onViewCreated. This works because LiveData delivers values
 * only once the view lifecycle is at least started, which is after onViewCreated. Row clicks
 * arrive as view tags holding OrderStep ordinals and are turned into navigation actions. The PDF
 * callbacks start PDFViewActivity through createPdfIntent.
 */
package de.elnonix.flex.views.onboarding.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.FragmentOrderSummaryBinding
import de.elnonix.flex.tracking.ActivationTracker
import de.elnonix.flex.tracking.ScreenTitles
import de.elnonix.flex.viewmodels.OrderStep
import de.elnonix.flex.viewmodels.onboarding.order.OrderSummaryViewModel
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.BundleKey
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.main_app.PDFViewActivity
import de.elnonix.flex.views.onboarding.OnboardingNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderInProgressFragment : BaseFragment(), MainActivity.BackPressListener {

    /**
     * Injected through Koin; it marks the order step as complete and moves the onboarding flow
     * forward.
     */
    private val onboardingViewModel: OnboardingNavigator by inject()
    /**
     * Scoped to this fragment by Koin, so its state and events belong to this screen only.
     */
    private val orderSummaryViewModel by viewModel<OrderSummaryViewModel>()

    /**
     * Receives the order-success tracking event, along with whatever order details are available.
     */
    private val orderRepository: ActivationTracker by inject()

    private lateinit var orderInProgressRecyclerViewAdapter: OrderInProgressRecyclerViewAdapter

    /**
     * Holds the one-shot observer still waiting for the PIB URL, so a second tap can remove it
     * before adding a new one.
     */
    private var pibPdfObserver: Observer<String?>? = null


    /**
     * Lets BaseFragment show its loading indicator from the view model's loading flag.
     */
    override fun getLoadingState(): LiveData<Boolean> = orderSummaryViewModel.loadingState


    override fun navigateHome() {
        findNavController().navigate(R.id.action_global_navigation_home)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentOrderSummaryBinding.inflate(inflater, container, false).apply {
            viewModel = orderSummaryViewModel
            lifecycleOwner = viewLifecycleOwner
            fragment = this@OrderInProgressFragment


            // Copies the completed and revocable flags into the adapter and picks the toolbar
            // title and tracked screen title. Completed orders get the summary titles; all other
            // states get the progress titles.
            orderSummaryViewModel.state.observe(viewLifecycleOwner, Observer { state ->
                orderInProgressRecyclerViewAdapter.apply {
                    this.isCompleted = state.isCompleted
                    this.isRevocable = state.isRevocable
                }
                if (state.isCompleted) {
                    (activity as MainActivity).setScreenTitle(ScreenTitles.orderSummary())
                    (activity as MainActivity).findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.ordersummary_title)
                } else {
                    (activity as MainActivity).setScreenTitle(ScreenTitles.orderProgress())
                    (activity as MainActivity).findViewById<Toolbar>(ViewIds.toolbar).title = getString(R.string.orderprogress_title)
                }
            })

            // On success, builds the tracking list only from values that are present. For example,
            // an orderValue of "9.99" with no customerProductId gives just [("value","9.99")]. The
            // ORDER_PROCESSED step is then completed. Any other result shows the list again, which
            // onNextClick hid before refreshing.
            orderSummaryViewModel.orderSuccess.observe(viewLifecycleOwner, EventObserver {
                if (it) {
                    mutableListOf<Pair<String, String>>().apply {
                        orderSummaryViewModel.orderValue?.let { orderValue ->
                            this.add(
                                Pair(
                                    "value",
                                    orderValue
                                )
                            )
                        }
                        orderSummaryViewModel.customerProductId?.let { customerProductId ->
                            this.add(
                                Pair(
                                    "customerProductId",
                                    customerProductId
                                )
                            )
                        }
                    }.let { itemList ->
                        //Tracking der erfolgreichen Bestellung
                        orderRepository.trackEvent(ActivationTracker.TrackingEvent.ORDER_SUCCESS, itemList)
                    }

                    onboardingViewModel.completeStep(this@OrderInProgressFragment, OnboardingNavigator.OnboardingStep.ORDER_PROCESSED)
                } else {
                    //Bestellung noch nicht abgeschlossen: Recycler View wieder anzeigen
                    requireView().findViewById<RecyclerView>(ViewIds.recycler_view).visibility =
                            View.VISIBLE
                }
            })

            // The PDF entry is marked available only when the revocation URL is non-empty.
            orderSummaryViewModel.revocationPdfUrl.observe(viewLifecycleOwner, Observer {
                orderInProgressRecyclerViewAdapter.isPdfAvailable = (it.isNotEmpty())
            })

            // Errors are shown as a message in the hosting MainActivity.
            orderSummaryViewModel.error.observe(viewLifecycleOwner, EventObserver {
                (activity as MainActivity).showMessage(it.message)
            })
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter receives five click callbacks: step row, next button, PIB PDF, revocation
        // PDF and legal page.
        orderInProgressRecyclerViewAdapter =
            OrderInProgressRecyclerViewAdapter(
                ::onStepClick,
                ::onNextClick,
                { openPibPdf() },
                { openRevocationPdf() },
                { navigateToLegal() }
            )

        // Here the view has just been inflated, so requireView() is valid and the observers above
        // find the adapter already assigned.
        with(requireView().findViewById<RecyclerView>(ViewIds.recycler_view)) {
            layoutManager = LinearLayoutManager(activity)
            adapter = orderInProgressRecyclerViewAdapter
        }
    }

    /**
     * Only Int tags are handled. STEP_NO_ACTION rows do nothing, and every other ordinal goes to
     * navigateToStep.
     */
    private fun onStepClick(view: View) {
        if (view.tag is Int) {
            if (view.tag != OrderStep.STEP_NO_ACTION.ordinal)
                navigateToStep((view.tag as Int))
        }
    }

    /**
     * A tag equal to ALL_COMPLETED's ordinal hides the list and reloads the order; the outcome
     * then arrives through the orderSuccess observer. Any other tag, including one that is not an
     * Int, advances to the navigator's nextStep.
     */
    private fun onNextClick(view: View) {

        if (view.tag is Int) {
            // All steps completed: hide the list and reload the order state.
            if (OrderStep.ALL_COMPLETED.ordinal == view.tag) {
                val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.recycler_view)
                recyclerView.visibility = View.GONE
                orderSummaryViewModel.refresh()
                return
            }
        }

        onboardingViewModel.navigateNext(findNavController(), onboardingViewModel.nextStep)
    }

    /**
     * Maps an OrderStep ordinal to a navigation action. For example, a tag of STEP_TWO.ordinal
     * opens the phone-number intro screen. Ordinals with no mapping show the "step not found"
     * message.
     */
    private fun navigateToStep(i: Int) {
        when (i) {
            OrderStep.STEP_ONE.ordinal -> findNavController().navigate(R.id.action_orderInProgreessFragment_to_productSelectionFragment)
            OrderStep.STEP_TWO.ordinal -> findNavController().navigate(R.id.action_orderInProgreessFragment_to_phoneNumberIntroFragment)
            OrderStep.STEP_THREE.ordinal -> findNavController().navigate(R.id.action_orderInProgreessFragment_to_personalDataFragment)
            OrderStep.STEP_THREE_ADDRESS.ordinal -> findNavController().navigate(R.id.action_orderInProgreessFragment_to_postcodeFragment)
            OrderStep.STEP_FOUR.ordinal -> findNavController().navigate(R.id.action_orderInProgreessFragment_to_identificationFragment)
            OrderStep.STEP_FIVE.ordinal -> findNavController().navigate(R.id.action_orderInProgreessFragment_to_deliveryFrament)
            OrderStep.STEP_SIX.ordinal -> findNavController().navigate((R.id.action_orderInProgreessFragment_to_paypalFragment))
            else -> (activity as MainActivity).showMessage(getString(R.string.step_not_found))
        }
    }


    private fun navigateToLegal() {
        findNavController().navigate(R.id.legalFragment)
    }

    /*Der Nutzer öffnet hier seine PDF*/
    private fun openPibPdf() {
        // Removes any earlier pending observer so that repeated taps open the PDF only once.
        pibPdfObserver?.let { orderSummaryViewModel.pibPdfUrl.removeObserver(it) }
        // Waits until the URL is non-null. If a non-null value is already set, LiveData hands it
        // over as soon as the observer is active, so the PDF opens at once. The observer then
        // removes itself, so later URL changes do not reopen the PDF.
        val observer = object : Observer<String?> {
            override fun onChanged(value: String?) {
                if (value != null) {
                    orderSummaryViewModel.pibPdfUrl.removeObserver(this)
                    pibPdfObserver = null
                    startActivity(createPdfIntent(value, getString(R.string.ordersummary_pib)))
                }
            }
        }
        pibPdfObserver = observer
        orderSummaryViewModel.pibPdfUrl.observe(viewLifecycleOwner, observer)
    }


    /**
     * Uses only the current revocation URL; when it is null, the tap does nothing.
     */
    private fun openRevocationPdf() {
        orderSummaryViewModel.revocationPdfUrl.value?.let {
            startActivity(
                createPdfIntent(
                    it,
                    getString(R.string.ordersummary_revocation),
                    ScreenTitles.revocationPdf()
                )
            )
        }
    }

    /**
     * Erstellt eine Intent fuer die PDFViewActivity.
     *
     */
    private fun createPdfIntent(url: String, title: String, screenTitle: ScreenTitles? = null): Intent = Intent(requireContext(), PDFViewActivity::class.java).apply {
        // screenTitle stays null for the PIB PDF. The extras are keyed by the names of the
        // BundleKey constants.
        putExtra(BundleKey.SCREEN_NAME.name, screenTitle)
        putExtra(BundleKey.URL.name, url)
        putExtra(BundleKey.TITLE.name, title)
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
