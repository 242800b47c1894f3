/*
 * Lets the user type a number to activate a SIM contract and reacts to the result reported by
 * ActivationViewModel. The text reaches the view model through the keyboard's editor action or
 * through clearInput, which the bound layout can reach via the handler variable. On activation it
 * records a tracking event and opens the success screen. On a message, the host MainActivity shows
 * it and goes back.
 */
package de.elnonix.flex.views.main_app.simactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import de.elnonix.flex.R
import de.elnonix.flex.databinding.FragmentSimManualActivationBinding
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.services.ActivationConfig
import de.elnonix.flex.services.ActivationTracker
import de.elnonix.flex.services.LoginManager
import de.elnonix.flex.viewmodels.mainapp.simactivation.ActivationViewModel
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.main_app.MainActivity
import de.elnonix.flex.views.utils.KeyboardUtils
import kotlinx.android.synthetic.main.fragment_sim_manual_activation.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SimManualActivationFragment : BaseFragment() {

    private val session: LoginManager by inject()
    private val activationService: ActivationTracker by inject()

    val viewModel: ActivationViewModel by viewModel()

    private fun registerObservers() {
        // Null fields are left out of the properties, so the event carries zero, one or two pairs
        // depending on what the view model holds.
        viewModel.contractActivated().observe(viewLifecycleOwner, EventObserver {
            val properties = mutableListOf<Pair<String, String>>()
            viewModel.value()?.let {
                properties.add("value" to it)
            }
            viewModel.customerProductId()?.let {
                properties.add("customerProductId" to it)
            }
            activationService.track(ActivationTracker.TrackingEvent.CONTRACT_ACTIVATED, properties)
            findNavController().navigate(
                R.id.action_navigation_sim_manual_avtivation_to_simActivationSuccessFragment
            )
        })

        // Showing the message is always followed by a back navigation, so any message posted here
        // ends this screen.
        viewModel.message().observe(viewLifecycleOwner, EventObserver { message ->
            viewModel.message().value?.message()?.let {
                (activity as MainActivity).showMessage(it)
                (activity as MainActivity).onBackPressed()
            }
        })
    }

    override fun loadingState(): LiveData<Boolean> = viewModel.loading()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerObservers()

        // Done with 19 or fewer characters is consumed and the field keeps focus. Done with 20 or
        // more characters, or any other action id, passes the text to the view model and returns
        // false so default handling still runs.
        edit_text.setOnEditorActionListener { _, id, _ ->
            return@setOnEditorActionListener if (
                id == EditorInfo.IME_ACTION_DONE &&
                edit_text.text.length < 20
            ) {
                edit_text.requestFocus()
                true // consume
            } else {
                viewModel.updateInput(edit_text.text.toString())
                false // pass on to other listeners.
            }
        }
    }

    // hides the keyboard and hands the entered number to the view model
    fun clearInput() {
        KeyboardUtils.hideKeyboard(edit_text)
        viewModel.updateInput(edit_text.text.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before inflation, so the session gets the default titles and this host activity
        // before the screen is shown. The cast requires the fragment to be hosted by MainActivity.
        session.configure(
            ActivationConfig.ScreenTitles.defaultTitles(),
            activity as MainActivity
        )
        val binding = FragmentSimManualActivationBinding.inflate(inflater, container, false)
        // Ties the layout bindings to the view's lifecycle, so they stop updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.handler = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
