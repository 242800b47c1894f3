/*
 * Lets the user look for a phone number by typing up to five characters into a search box, shows
 * the numbers the view model returns in a list, and moves onboarding to the PHONE_NUMBER step once
 * a number is picked. Typing a fifth character or pressing enter stores the query and starts a
 * search. Each phone-number event then gives the adapter both the query and the results. Tapping a
 * row clears the search box and calls onPhoneNumberSelected. The selection, navigate and error
 * events from the view model decide what happens next.
 */
package de.elnonix.flex.views.onboarding.phonenumbers

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.flex.R
import de.elnonix.flex.databinding.FragmentDesiredPhoneNumberBinding
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.viewmodel.onboarding.desirednumber.DesiredPhoneNumberViewModel
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.customviews.SearchBox
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.onboarding.OnboardingNavigator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A Fragment for allowing user to set their desired number with exact digits or query
 */
class PhoneNumberDesiredFragment : BaseFragment(){
    private val viewModel by viewModel<DesiredPhoneNumberViewModel>()
    private val onboardingCoordinator : OnboardingNavigator by lazy {get<OnboardingNavigator>()   }
    private lateinit var phoneNumberRecyclerViewAdapter: PhoneNumberRecyclerViewAdapter

    /**
     * Gives the base class the view model's loading flag.
     */
    override fun getLoading(): LiveData<Boolean> = viewModel.isLoading

    // listener for both retrieving and submitting query values
    private val queryListener = object : SearchView.OnQueryTextListener {

        /**
         * we want to query the server dynamically every time the query reaches 5 values in the search view
         */
        override fun onQueryTextChange(newText: String): Boolean {
            // The input filter set in onViewCreated caps the text at five characters, so this
            // fires only when the field is full: "1234" does nothing, while "12345" stores the
            // query and searches.
            if (newText.length == 5) {
                viewModel.updateQuery(newText)
                viewModel.search(newText)
            }
            // Returning false leaves SearchView to apply its default handling of the change.
            return false
        }

        /**
         * submit query via enter key, this lets us make an API call on query length less than 5. Using short queries are possible
         */
        override fun onQueryTextSubmit(query: String): Boolean {
            // The view's current query equals the submitted text, so both the stored query and the
            // search use the same value, even if it is shorter than five characters.
            viewModel.updateQuery(query)
            requireView().findViewById<SearchBox>(R.id.search_view).clearFocus()
            val keyboardListener = requireView().findViewById<SearchBox>(R.id.search_view)
            viewModel.search(keyboardListener.query.toString())
            return false
        }
    }

    private fun onPhoneNumberSelected(view: View) {
        // Once a tap gets through, selectable is switched off, so later taps on the adapter are
        // ignored.
        if (phoneNumberRecyclerViewAdapter.isSelectable()) {
            phoneNumberRecyclerViewAdapter.setSelectable(false)
            // A row's tag carries its number. A new number goes to the view model, and the
            // selection event handled below does the navigating. Tapping the number that is
            // already selected navigates straight away.
            if (view.tag.toString() != viewModel.selectedNumber) {
                viewModel.selectNumber(view.tag.toString())
            } else {
                onboardingCoordinator.navigate(this, OnboardingNavigator.OnboardingStep.PHONE_NUMBER)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getPhoneNumbers().observe(viewLifecycleOwner, EventObserver{
            // The query is set before the numbers so the adapter has it when the new rows are
            // bound.
            phoneNumberRecyclerViewAdapter.setSearchQuery(viewModel.searchQuery)
            phoneNumberRecyclerViewAdapter.setNumbers(it)
        })

        viewModel.getNavigateEvent().observe(viewLifecycleOwner, EventObserver {
            // Empties the box without submitting, so no search starts on the way out.
            requireView().findViewById<SearchBox>(R.id.search_view).setQuery("", false)
            onboardingCoordinator.navigate(this, OnboardingNavigator.OnboardingStep.PHONE_NUMBER)
        })

        viewModel.getErrorEvent().observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showError(it.message)
        })

        viewModel.getSelectionEvent().observe(viewLifecycleOwner, EventObserver {
            onboardingCoordinator.navigate(this, OnboardingNavigator.OnboardingStep.PHONE_NUMBER)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before observeViewModel runs, because every observer writes to
        // it. Clearing the query to "" calls onQueryTextChange with length 0, which starts no
        // search.
        phoneNumberRecyclerViewAdapter = PhoneNumberRecyclerViewAdapter("", viewModel.selectedNumber) {
            requireView().findViewById<SearchBox>(R.id.search_view).setQuery("", false)
            requireView().findViewById<SearchBox>(R.id.search_view).clearFocus()
            onPhoneNumberSelected(it)
        }


        with(requireView().findViewById<RecyclerView>(R.id.recycler_view)) {
            layoutManager = LinearLayoutManager(activity)
            adapter = phoneNumberRecyclerViewAdapter
        }

        observeViewModel()
        requireView().findViewById<SearchBox>(R.id.search_view).apply {
            val textView = findViewById<TextView>(R.id.search_src_text)
            textView.filters = arrayOf(InputFilter.LengthFilter(5))
            setOnQueryTextListener(queryListener)
        }

        // A number chosen earlier is shown alone in the list, so it is visible before any search
        // is made.
        viewModel.selectedNumber?.takeIf { it.isNotEmpty() }?.let {
            phoneNumberRecyclerViewAdapter.setNumbers(listOf(it))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as MainActivity).setScreenTitle(ActivationConfig.ScreenTitles.phoneNumberDesired())
        val binding = FragmentDesiredPhoneNumberBinding.inflate(inflater, container, false)
        // Lets the data-binding expressions in the layout observe LiveData from the view model for
        // as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
