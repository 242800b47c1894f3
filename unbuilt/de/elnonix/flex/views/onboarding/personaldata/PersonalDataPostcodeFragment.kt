/*
 * Lets the user find a postcode with its city and then moves on to street selection. onCreateView
 * binds the layout, reads the edit-mode flag from the arguments into the view model and calls
 * initializeAccessFormState; onViewCreated then builds the list adapter and registers the
 * observers and listeners. A query of exactly five characters, typed or submitted, goes to
 * onPrefixChanged. The resulting (query, entries) pair fills the adapter, and errors empty it.
 * Tapping an entry starts the street fetch and navigates with edit mode, city, postcode and reset
 * flag.
 */
package de.elnonix.flex.views.onboarding.personaldata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import de.elnonix.flex.R
import de.elnonix.flex.config.ScreenTitles
import de.elnonix.flex.databinding.FragmentPersonalDataPostcodeBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.viewmodels.onboarding.personaldata.PersonalDataPostcodeViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.BundleKey
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.utils.KeyboardUtils
import kotlinx.android.synthetic.main.fragment_personal_data_postcode.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalDataPostcodeFragment : BaseFragment() {

    private val viewModel: PersonalDataPostcodeViewModel by viewModel<PersonalDataPostcodeViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        (activity as MainActivity).setToolbarTitle(ScreenTitles.postcode())
        val binding = FragmentPersonalDataPostcodeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // getBoolean returns false when the key is absent, and the elvis covers null arguments, so
        // the fragment runs in onboarding mode unless told otherwise. getNavActionId and
        // buildArguments read this flag later.
        viewModel.isEditMode = arguments?.getBoolean(BundleKey.EDIT_MODE.name) ?: false
        viewModel.initializeAccessFormState()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val navController: NavController = this.findNavController()

        search_view_postcode.requestFocus()

        val manager = LinearLayoutManager(context)
        // The click lambda receives city first and postcode second, while buildArguments takes
        // postcode first. The street fetch is started on the view model before navigating.
        val adapter = AddressAdapter { city, postcode ->
            viewModel.onStartFetchingStreets(postcode)
            navController.navigate(
                getNavActionId(), buildArguments(postcode, city)
            )
        }

        postcode_rv.layoutManager = manager
        postcode_rv.adapter = adapter

        observeSearchState()
        observeSuggestions(adapter)
        observeErrors(adapter)
        setupQueryListener()
        setupTouchListener()

        search_view_postcode.requestFocus()
    }

    override fun getIsLoading(): LiveData<Boolean> = viewModel.inLoading

    private fun setupQueryListener() {

        search_view_postcode.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // a complete postcode has five digits
                if (query != null && query.length == 5) {
                    // Only a submitted query of exactly five characters is used. It hides the
                    // keyboard, stores the query and asks for suggestions. Returning false leaves
                    // SearchView free to run its default submit handling.
                    KeyboardUtils.hideKeyboard(search_view_postcode)
                    viewModel.storeQueryValue(query)
                    viewModel.onPrefixChanged(query)
                }
                return false
            }

            // Any change that leaves exactly five characters triggers a lookup. For example,
            // typing five digits fires once, on the fifth. Unlike submit, this path does not call
            // storeQueryValue. Other lengths, including an empty field, just keep focus on the
            // search view.
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    when {
                        it.length == 5 -> {
                            KeyboardUtils.hideKeyboard(search_view_postcode)
                            viewModel.onPrefixChanged(it)
                        }
                        else -> search_view_postcode.requestFocus()
                    }
                }

                return true
            }
        })
    }

    private fun observeSuggestions(adapter: AddressAdapter) {
        viewModel.getSuggestions().observe(viewLifecycleOwner, SuggestionsObserver(adapter))
    }

    private fun observeErrors(adapter: AddressAdapter) {

        viewModel.error.observe(viewLifecycleOwner, EventObserver {
            // The list is emptied before the message is shown, so stale suggestions do not stay
            // next to the error.
            adapter.submitList(emptyList())
            (activity as MainActivity).toggleErrorMessage(it.message)
        })
    }

    private fun observeSearchState() {
        // Whatever Boolean is emitted, the field is refilled with performQuery() and submitted.
        // Because the second argument is true, this runs onQueryTextSubmit and so the
        // five-character check.
        viewModel.highlighSearchOption.observe(viewLifecycleOwner, Observer<Boolean> {
            search_view_postcode.setQuery(viewModel.performQuery(), true)
        })
    }

    private fun setupTouchListener() {
        // hide the keyboard as soon as the list is scrolled
        postcode_rv.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                KeyboardUtils.hideKeyboard(search_view_postcode)
            }
            // Returning false leaves the touch event to the RecyclerView, so scrolling still
            // works.
            false
        }
    }

    /**
     * Passes suggestion pairs to the adapter. The first element is handed to setQuery before the
     * second, the list, is submitted. Null emissions are ignored.
     */
    private class SuggestionsObserver(private val adapter: AddressAdapter) : Observer<Pair<String, List<String>>> {
        override fun onChanged(suggestions: Pair<String, List<String>>?) {
            suggestions?.let {
                adapter.setQuery(it.first)
                adapter.submitList(it.second)
            }
        }
    }

    private fun getNavActionId(): Int {
        // Edit mode and onboarding use different navigation actions to the street screen.
        return if (viewModel.isEditMode)
            R.id.action_change_personal_data_postcode_to_changePersonalDataStreetFragment
        else
            R.id.action_personal_data_postcode_to_personalDataStreetFragment
    }

    private fun buildArguments(postcode: String, city: String): Bundle {
        // The street fragment reads EDIT_MODE and RESET from these arguments in onCreateView, and
        // POSTCODE and CITY in onViewCreated.
        return bundleOf(
            Pair(BundleKey.EDIT_MODE.name, viewModel.isEditMode),
            Pair(BundleKey.CITY.name, city),
            Pair(BundleKey.POSTCODE.name, postcode),
            Pair(BundleKey.RESET.name, viewModel.isReset)
        )
    }
}
