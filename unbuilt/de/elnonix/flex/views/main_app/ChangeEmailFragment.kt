/*
 * Lets the user enter a new email address and an ad-consent choice, then hands both to the view
 * model through saveEmail. The data-bound layout receives this fragment and the view model. A
 * close event from the view model triggers the activity's back handling, and an error event shows
 * its message in a snackbar. As a back-press listener, the fragment navigates explicitly to the
 * profile screen.
 */
package de.elnonix.flex.views.main_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.FragmentChangeEmailBinding
import de.elnonix.flex.viewmodels.main_app.ChangeEmailViewModel
import de.elnonix.flex.views.BaseFragment
import org.koin.android.viewmodel.ext.android.viewModel

class ChangeEmailFragment : BaseFragment(), MainActivity.BackPressListener {

    private val viewModel: ChangeEmailViewModel by viewModel()

    override fun getProgressState() = viewModel.progressState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.closeEvent.observe(viewLifecycleOwner, Observer {
            (activity as MainActivity).onBackPressed()
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            // Reads the current value directly, so any non-null exception held by errorEvent is
            // shown each time the observer fires.
            viewModel.errorEvent.value?.let { exception ->
                (activity as MainActivity).showSnackbar(exception.message)
            }
        })
    }

    /**
     * Passes the email field's raw text and the checkbox state as they are; no trimming happens
     * here.
     */
    fun saveEmail() = viewModel.updateEmail(
        requireView().findViewById<TextInputEditText>(ViewIds.contact_email).text.toString(),
        requireView().findViewById<CheckBox>(ViewIds.checkBoxAdConsent).isChecked
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        FragmentChangeEmailBinding.inflate(inflater, container, false).run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ChangeEmailFragment.viewModel
            fragment = this@ChangeEmailFragment
            root
        }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBackRequested() {
        findNavController().navigate(R.id.action_changeEmailFragment_to_ProfileFragment)
    }
}
