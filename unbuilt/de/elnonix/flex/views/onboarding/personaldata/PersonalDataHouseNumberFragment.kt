/*
 * Collects a house number and submits it, together with the postcode, city and street passed in
 * the fragment arguments, through the view model. The layout is bound to the view model through
 * data binding. onCreateView reads the edit-mode and reset flags from the arguments, and
 * onViewCreated then wires the continue button and the keyboard Done action to the same submit
 * call. Results come back as observed events: errors are shown by the host activity, and one of
 * two navigation events leads either to the intermediary personal-info step or to the profile
 * screen. If the view model already holds a house number, it is written back into the field
 * instead of prompting for new input.
 */
package de.elnonix.flex.views.onboarding.personaldata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.HouseNumberFragmentBinding
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.viewmodels.onboarding.personaldata.PersonalDataHouseNumberViewModel
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.utils.KeyboardUtils
import de.elnonix.flex.views.main_app.BundleKey
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.onboarding.OnboardingNavigator
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class PersonalDataHouseNumberFragment : BaseFragment() {

    private val houseNumberViewModel: PersonalDataHouseNumberViewModel by viewModel()
    private val onboardingViewModel: OnboardingNavigator by inject()

    /**
     * The address parts are read from the arguments in onViewCreated and stay null when a key is
     * absent; submission then passes empty strings through orEmpty.
     */
    var postcode: String? = null
        private set
    var city: String? = null
        private set
    var street: String? = null
        private set

    override fun getLoading(): LiveData<Boolean> = houseNumberViewModel.loading

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).setScreenTitle(ActivationConfig.screenTitles.houseNumberTitle())
        val binding =
            HouseNumberFragmentBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = houseNumberViewModel
            }
        // The flags are applied only when an arguments bundle exists; a missing key yields false
        // from getBoolean.
        arguments?.let {
            houseNumberViewModel.setEditMode(it.getBoolean(BundleKey.EDIT_MODE.name))
            houseNumberViewModel.setReset(it.getBoolean(BundleKey.RESET.name))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postcode = arguments?.getString(BundleKey.POSTCODE.name)
        city = arguments?.getString(BundleKey.CITY.name)
        street = arguments?.getString(BundleKey.STREET.name)
        // The house number comes from the view model rather than from the field's text, so the
        // button and the Done action submit the same value.
        requireView().findViewById<Button>(ViewIds.continue_button).setOnClickListener {
            houseNumberViewModel.submit(
                postcode.orEmpty(),
                city.orEmpty(),
                street.orEmpty(),
                houseNumberViewModel.getHouseNumber()
            )
        }
        observeErrors()
        observeNavigation()
        setupHouseNumberInput()
        // A number already held by the view model is shown again and the keyboard stays hidden;
        // only an empty value leads to the input prompt.
        if (houseNumberViewModel.getHouseNumber().isNotEmpty()) {
            val housenumber = requireView().findViewById<TextInputEditText>(ViewIds.edit_text_housenumber)
            housenumber.setText(houseNumberViewModel.getHouseNumber())
            houseNumberViewModel.markRestored()
            KeyboardUtils.hideKeyboard(housenumber)
        } else {
            showHouseNumberTitle()
        }
    }

    private fun observeErrors() {
        houseNumberViewModel.errors.observe(
            viewLifecycleOwner,
            EventObserver {
                (activity as MainActivity).showError(it.message)
            }
        )
    }

    private fun observeNavigation() {
        houseNumberViewModel.intermediaryNavigation.observe(viewLifecycleOwner, EventObserver {
            onboardingViewModel.navigate(this, OnboardingNavigator.Destination.INTERMEDIARY_PERSONAL_INFO)
        })
        houseNumberViewModel.profileNavigation.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                R.id.action_global_change_personal_data_housenumber_to_profileFragment
            )
        })
    }

    private fun setupHouseNumberInput() {
        requireView().findViewById<TextInputEditText>(ViewIds.edit_text_housenumber)
            .setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // A non-empty field submits and returns false, so the action is not consumed.
                    // Done on an empty field, and every other action, returns true and does
                    // nothing else.
                    if (view.text.length > 0) {
                        houseNumberViewModel.submit(postcode.orEmpty(), city.orEmpty(), street.orEmpty(), houseNumberViewModel.getHouseNumber())
                        return@setOnEditorActionListener false
                    }
                }
                return@setOnEditorActionListener true
            }
    }

    /**
     * Runs only when no house number is stored: it focuses input through the keyboard, makes the
     * toolbar visible and sets its title.
     */
    private fun showHouseNumberTitle() {
        val housenumber = requireView().findViewById<TextInputEditText>(ViewIds.edit_text_housenumber)
        KeyboardUtils.showKeyboard(housenumber)
        (activity as MainActivity).setToolbarVisible(true)
        val toolbar = (activity as MainActivity).findViewById<Toolbar>(ViewIds.toolbar)
        toolbar.title = getString(R.string.housenumber_title)
    }
}
