/*
 * Lets the user replace their password by entering the old and the new one. Input reaches the view
 * model either through submitPasswordChange or through the Done action on the new-password field.
 * A passwordChanged event opens a confirmation dialog whose button returns to the profile, and an
 * error event shows a snackbar. The dialog is kept in a field so onDestroyView can dismiss it.
 */
package de.elnonix.flex.views.main_app

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.FragmentChangePasswordBinding
import de.elnonix.flex.viewmodels.main_app.password.ChangePasswordViewModel
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.dialogs.DialogHelper
import org.koin.android.viewmodel.ext.android.viewModel

class ChangePasswordFragment : BaseFragment() {

    private val viewModel: ChangePasswordViewModel by viewModel()
    /**
     * Non-null only while a confirmation dialog created by the passwordChanged observer exists;
     * onDestroyView clears it.
     */
    private var dialog: AlertDialog? = null

    override fun getProgressState() = viewModel.progressState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.passwordChanged.observe(viewLifecycleOwner, EventObserver {
            // The DialogHelper callback runs when the dialog button is pressed and navigates back
            // to the profile.
            dialog = DialogHelper.create(this,
                getString(R.string.pwchange_alert_headline),
                getString(R.string.pwchange_alert_subline),
                getString(R.string.pwchange_alert_button)) {
                findNavController().navigate(R.id.action_changePasswordFragment_to_ProfileFragment)
            }
            dialog?.show()
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver { exception ->
            (activity as MainActivity).showSnackbar(exception.message)
        })
        // Submits a valid new password unless Done is pressed while the old password is empty;
        // otherwise focuses the old password field if it is empty, else the new one.
        requireView().findViewById<TextInputEditText>(ViewIds.edit_text_new_password)
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId != EditorInfo.IME_ACTION_DONE
                    || !requireView().findViewById<TextInputEditText>(ViewIds.edit_text_old_password)
                        .text.isNullOrEmpty()
                ) {
                    // The new password is checked only on this path. Example: Done with old "abc"
                    // and a valid new value calls changePassword.
                    if (viewModel.isNewPasswordValid(
                            requireView().findViewById<TextInputEditText>(ViewIds.edit_text_new_password)
                                .text.toString())) {
                        viewModel.changePassword(
                            requireView().findViewById<TextInputEditText>(ViewIds.edit_text_old_password).text.toString(),
                            requireView().findViewById<TextInputEditText>(ViewIds.edit_text_new_password).text.toString()
                        )
                        // Returning false leaves the action unconsumed, so the default IME
                        // handling for the action still runs.
                        return@setOnEditorActionListener false
                    }

                }
                (if (requireView().findViewById<TextInputEditText>(ViewIds.edit_text_old_password)
                    .text.isNullOrEmpty()) {
                    // Example: Done with an empty old field skips the submit and focuses the old
                    // field. With an invalid new value and old "abc", focus goes to the new field.
                    requireView().findViewById<TextInputEditText>(ViewIds.edit_text_old_password)
                } else {
                    requireView().findViewById<TextInputEditText>(ViewIds.edit_text_new_password)
                })
                    .requestFocus()
                // True consumes the action, so the keyboard stays up on the focused field.
                true
            }
    }



    /**
     * Passes both fields' text straight to changePassword without calling isNewPasswordValid.
     */
    fun submitPasswordChange() = viewModel.changePassword(
        requireView().findViewById<TextInputEditText>(ViewIds.edit_text_old_password).text.toString(),
        requireView().findViewById<TextInputEditText>(ViewIds.edit_text_new_password).text.toString()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentChangePasswordBinding.inflate(inflater, container, false).run {
        lifecycleOwner = viewLifecycleOwner
        viewModel = this@ChangePasswordFragment.viewModel
        fragment = this@ChangePasswordFragment
        root
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving this view. Nulling the field drops the
        // reference to it.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
