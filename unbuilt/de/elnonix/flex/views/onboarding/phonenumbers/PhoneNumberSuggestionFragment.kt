/*
 * Asks the view model for suggested phone numbers when the view is created and lists them. Tapping
 * a row either selects that number or, if it is already selected, moves onboarding to the
 * PHONE_NUMBER step. Event observers update the adapter, show errors through MainActivity, and
 * navigate after a navigate or selection event. Unlike the desired-number screen, the adapter is
 * never locked here, so every tap reaches the view model.
 */
package de.elnonix.flex.views.onboarding.phonenumbers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.flex.R
import de.elnonix.flex.databinding.FragmentSuggestionPhoneNumberBinding
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.viewmodel.onboarding.suggestion.PhoneNumberSuggestionViewModel
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.onboarding.OnboardingNavigator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A Fragment for allowing user to request available numbers that are already available for them to select
 */
class PhoneNumberSuggestionFragment : BaseFragment() {

    private val viewModel by viewModel<PhoneNumberSuggestionViewModel>()
    private val onboardingCoordinator : OnboardingNavigator by lazy {get<OnboardingNavigator>()   }
    private lateinit var phoneNumberRecyclerViewAdapter: PhoneNumberRecyclerViewAdapter

    override fun getLoading(): LiveData<Boolean> = viewModel.isLoading

    /**
     * The row tag holds the number. A different number is passed to selectNumber, and the
     * navigating is left to the selection event. Tapping the current number navigates directly.
     */
    private fun onPhoneNumberSelected(view: View) {
        if (view.tag.toString() != viewModel.selectedNumber) {
            viewModel.selectNumber(view.tag.toString())
        } else {
            onboardingCoordinator.navigate(this, OnboardingNavigator.OnboardingStep.PHONE_NUMBER)
        }
    }

    private fun observeViewModel() {
        // Each suggestions event replaces the adapter's rows. No search query is passed here.
        viewModel.getSuggestions().observe(viewLifecycleOwner, EventObserver {
            phoneNumberRecyclerViewAdapter.setNumbers(it)
        })

        viewModel.getNavigateEvent().observe(viewLifecycleOwner, EventObserver {
            onboardingCoordinator.navigate(this, OnboardingNavigator.OnboardingStep.PHONE_NUMBER)
        })

        viewModel.getErrorEvent().observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showError(it.message)
        })

        // The navigate and selection events both lead to the same onboarding step.
        viewModel.getSelectionEvent().observe(viewLifecycleOwner, EventObserver {
            onboardingCoordinator.navigate(this, OnboardingNavigator.OnboardingStep.PHONE_NUMBER)
        })
    }

    /**
     * Public, so the binding's handler set in onCreateView can reach it as well as onViewCreated.
     */
    fun refreshSuggestions() {
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // A new request is made every time the view is created, not only the first time.
        refreshSuggestions()

        // An empty query is passed because this screen has no search text.
        phoneNumberRecyclerViewAdapter = PhoneNumberRecyclerViewAdapter("", viewModel.selectedNumber) {
            onPhoneNumberSelected(it)
        }

        with(requireView().findViewById<RecyclerView>(R.id.recycler_view)) {
            layoutManager = LinearLayoutManager(activity)
            adapter = phoneNumberRecyclerViewAdapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as MainActivity).setScreenTitle(ActivationConfig.ScreenTitles.phoneNumberSuggestion())
        val binding = FragmentSuggestionPhoneNumberBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Gives the layout's binding expressions access to this fragment's public members.
        binding.handler = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
