/*
 * Lets the user choose a street for the postcode passed from the previous screen, then moves on to
 * house-number entry. onCreateView copies the edit-mode and reset flags from the arguments into
 * the view model. onViewCreated builds the adapter, refills a stored query, registers observers
 * and listeners, and only then starts fetching streets for the POSTCODE argument. The list follows
 * the streets LiveData, is filtered only on submit and is emptied on errors. Selecting a street
 * stores it and navigates with edit mode, city, street, postcode and reset flag.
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
import de.elnonix.flex.databinding.FragmentPersonalDataStreetBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.viewmodels.onboarding.personaldata.PersonalDataStreetViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.BundleKey
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.utils.KeyboardUtils
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.fragment_personal_data_street.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class PersonalDataStreetFragment : BaseFragment() {

    private lateinit var viewAdapter: AddressAdapter

    private val viewModel: PersonalDataStreetViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as MainActivity).setToolbarTitle(ScreenTitles.street())

        val binding = FragmentPersonalDataStreetBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // With null arguments neither switch runs, and the view model keeps its current flags.
        // Absent keys read as false.
        arguments?.let {
            viewModel.switchEditMode(it.getBoolean(BundleKey.EDIT_MODE.name))
            viewModel.switchResetting(it.getBoolean(BundleKey.RESET.name))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController: NavController = this.findNavController()

        search_view_street.requestFocus()

        val manager = LinearLayoutManager(context)
        // The second click parameter is ignored. City and postcode are read again from the
        // arguments, and null becomes "".
        viewAdapter = AddressAdapter { street, _ ->
            val postcode = arguments?.getString(
                BundleKey.POSTCODE.name

            )
            val city = arguments?.getString(
                BundleKey.CITY.name
            )
            // The chosen street is stored so that a later onViewCreated on this view model can put
            // it back into the search field.
            viewModel.storeQueryValue(street)
            navController.navigate(
                getNavActionId(), buildArguments(city.orEmpty(), street, postcode.orEmpty())
            )
        }

        // The back button and street title are set only outside edit mode.
        if (!viewModel.isEditMode)
            setupToolbar()

        if (viewModel.getQueryValue().isNotEmpty()) {
            // This submit happens before setupQueryListener attaches this fragment's listener. It
            // fills the field without calling filterStreets from here.
            search_view_street.setQuery(viewModel.getQueryValue(), true)
        }

        streets_rv.layoutManager = manager
        streets_rv.adapter = viewAdapter

        observeStreets()
        observeErrors()
        setupQueryListener()
        setupTouchListener()

        // The fetch starts after the observers are registered. A missing postcode is sent as "".
        viewModel.onStartFetchingStreets(
            arguments?.getString(
                BundleKey.POSTCODE.name
            ).orEmpty()
        )
        KeyboardUtils.showKeyboard(search_view_street)
    }

    override fun getIsLoading(): LiveData<Boolean> {
        return viewModel.inLoading
    }

    private fun setupToolbar() {
        (activity as MainActivity).showBackButton(true)
        (activity as MainActivity).toolbar
            .title = getString(R.string.street_title)
    }

    private fun observeErrors() {
        viewModel.getError().observe(viewLifecycleOwner, EventObserver {
            viewAdapter.submitList(emptyList())
            (activity as MainActivity).toggleErrorMessage(it.message)
        })
    }

    private fun observeStreets() {
        viewModel.streets.observe(viewLifecycleOwner, object : Observer<List<String>> {
            // Null emissions are skipped, and any non-null list replaces the adapter contents.
            override fun onChanged(streets: List<String>?) {
                streets?.let {
                    viewAdapter.submitList(it)
                }
            }
        })
    }

    private fun setupQueryListener() {

        search_view_street.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Filtering happens only on submit, and a null query is filtered as "". Returning
                // true stops SearchView's default submit handling.
                viewModel.filterStreets(query ?: "")
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {

                // Text changes are consumed without effect, so typing alone never changes the
                // list.
                return true
            }
        })
    }

    private fun setupTouchListener() {
        // hide the keyboard as soon as the list is scrolled
        streets_rv
            .setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_MOVE) {
                    KeyboardUtils.hideKeyboard(search_view_street)
                }
                // Returning false leaves the event to the RecyclerView, so scrolling still works.
                false
            }
    }

    private fun getNavActionId(): Int {
        // Edit mode and onboarding use separate navigation actions to the house-number screen.
        return if (viewModel.isEditMode)
            R.id.action_change_personal_data_street_to_changePersonalDataHousenumber
        else
            R.id.action_personal_data_street_to_personalDataHousenumber
    }

    private fun buildArguments(city: String, street: String, postcode: String): Bundle {
        // City and postcode are passed on unchanged, and the selected street is added.
        return bundleOf(
            Pair(BundleKey.EDIT_MODE.name, viewModel.isEditMode),
            Pair(BundleKey.CITY.name, city),
            Pair(BundleKey.STREET.name, street),
            Pair(BundleKey.POSTCODE.name, postcode),
            Pair(BundleKey.RESET.name, viewModel.isReset)
        )
    }
}
