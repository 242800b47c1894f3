/*
 * Shows a searchable country list for the ID check and routes the user on once a country is
 * picked. The shared DocumentViewModel holds the chosen countries across screens, while
 * CountriesViewModel loads the list and reports errors. Loading starts in onCreateView, and
 * observeViewModel saves each list it gets into `countries`. The search listener filters that
 * saved list into the adapter. A tap on a row clears the search, records the country, and then
 * navigates based on how many countries the shared model now holds.
 */
package de.elnonix.flex.views.onboarding.idcheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds.countries_recycler_view
import de.elnonix.flex.ViewIds.search_view_countries
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.databinding.FragmentIdCheckCountriesBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.viewmodels.idcheck.DocumentViewModel
import de.elnonix.flex.viewmodels.idcheck.screens.CountriesViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.customviews.SearchBox
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.utils.KeyboardUtils
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class IdCheckCountriesFragment : BaseFragment() {
    /**
     * Belongs to this fragment alone, while idCheckViewModel is shared, so a selection made here
     * is still visible on the next screen.
     */
    private val countriesViewModel: CountriesViewModel by viewModel()
    private val idCheckViewModel: DocumentViewModel by sharedViewModel()
    private lateinit var countriesRecyclerViewAdapter: CountriesRecyclerViewAdapter
    /**
     * The full list from the last emission; the search filter always works from this list, never
     * from what the adapter currently shows.
     */
    private var countries = listOf<String>()

    /**
     * A null selection list counts as neither single nor multiple, so onCountrySelected leaves the
     * user on this screen.
     */
    private val hasMultipleSelections: Boolean
        get() = idCheckViewModel.selectedCountries?.size?.let { it > 1 } ?: false

    private val hasSingleSelection: Boolean
        get() = idCheckViewModel.selectedCountries?.size?.let { it == 1 } ?: false

    override fun getLoading(): LiveData<Boolean> = countriesViewModel.loading

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).showScreenTitle(ActivationConfig.idCheckCountries())
        // A new load starts each time the view is created, for example after returning to this
        // screen.
        val binding = FragmentIdCheckCountriesBinding.inflate(inflater, container, false)
            .apply {
                this.lifecycleOwner = this@IdCheckCountriesFragment.viewLifecycleOwner
                this.viewModel = countriesViewModel
                countriesViewModel.loadCountries()
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The search text is cleared and focus dropped before the selection is handled, so the
        // query does not persist and the keyboard is released.
        countriesRecyclerViewAdapter = CountriesRecyclerViewAdapter { countryView ->
            requireView().findViewById<SearchBox>(search_view_countries).setQuery("", false)
            requireView().findViewById<SearchBox>(search_view_countries).clearFocus()
            onCountrySelected(countryView)
        }
        val recyclerView = requireView().findViewById<RecyclerView>(countries_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = countriesRecyclerViewAdapter
        observeViewModel()
        // An empty filter array removes any input filters on the search field's inner text view,
        // such as a length cap.
        requireView().findViewById<SearchBox>(search_view_countries).findViewById<View>(R.id.search_src_text)
            .also { (it as TextView).filters = arrayOf() }
        requireView().findViewById<SearchBox>(search_view_countries).setOnQueryTextListener(searchListener)
        // The list starts empty; the countries observer fills it once the view lifecycle is
        // started and a value is present.
        countriesRecyclerViewAdapter.setItems(emptyList())
        requireView().findViewById<SearchBox>(search_view_countries).requestFocus()

        requireView().findViewById<SearchBox>(search_view_countries)
            .apply {
                KeyboardUtils.showKeyboard(this)
            }
    }

    private val searchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            requireView().findViewById<SearchBox>(search_view_countries).clearFocus()
            // Returning false lets the SearchView run its own default submit handling after focus
            // is cleared.
            return false
        }

        // Case-insensitive substring match over the full `countries` list.
        // For example, "LAND" keeps "Deutschland" and "Finnland". An empty query restores the
        // full list.
        override fun onQueryTextChange(newText: String): Boolean {
            val filteredList = ArrayList<String>()
            countries.forEach { country ->
                if (country.toLowerCase().contains(newText.toLowerCase())) {
                    filteredList.add(country)
                }
            }
            // The filtered result is shown first; for an empty query every country contains "", so
            // both lists have the same contents.
            countriesRecyclerViewAdapter.setItems(filteredList)
            // An empty query resets the adapter to the `countries` list itself rather than the
            // filtered copy.
            if (newText.isEmpty()) { countriesRecyclerViewAdapter.setItems(countries) }
            return false
        }
    }

    private fun onCountrySelected(itemView: View) {
        // The row's tag is read as text and used to look up the country; tapping a country that is
        // already selected still goes through setSelectedCountry.
        idCheckViewModel.setSelectedCountry(countriesViewModel.findCountry(itemView.tag.toString()))
        idCheckViewModel.selectedCountries?.let {
            // With 2 selected countries the flow goes to the German documents screen. With exactly
            // 1 it sets a fixed document kind and goes straight to verification. With 0 nothing
            // happens.
            when {
                hasMultipleSelections -> {
                    findNavController().navigate(R.id.action_idCheckCountriesFragment_to_idCheckGermanDocumentsFragment)
                }
                hasSingleSelection -> {
                    idCheckViewModel.documentKind = "Internationales Identitätsdokument"
                    findNavController().navigate(R.id.action_idCheckCountriesFragment_to_idCheckDocumentVerificationFragment)
                }
                else -> Unit
            }
        }
    }

    private fun observeViewModel() {
        // Each new list replaces the search source and the adapter contents, so a search that is
        // active is dropped until the user types again.
        countriesViewModel.countries.observe(viewLifecycleOwner, object : Observer<List<String>> {
            override fun onChanged(countryList: List<String>) {
                countries = countryList
                countriesRecyclerViewAdapter.setItems(countryList)
            }
        })

        // EventObserver delivers each error once, so the message is not shown again when the view
        // is recreated.
        countriesViewModel.errors.observe(viewLifecycleOwner, EventObserver {
            (activity as MainActivity).showError(it.message)
        })
    }

    /**
     * Only delegates to the base class; no adapter or view references are released here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
