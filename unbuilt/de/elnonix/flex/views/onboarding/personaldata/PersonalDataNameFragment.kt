/*
 * Collects first name, last name and date of birth and submits them through the view model. The
 * continue button reads all three values from the view model and formats the names. It submits
 * only when none of them is null and otherwise shows a general error. The date field accepts no
 * typing and is filled from a DatePicker dialog. That dialog allows no date later than 18 years
 * before today and opens at 20 years before today. Errors and the postcode navigation event are
 * observed from the view model, and navigation opens the postcode step with edit mode set to
 * false.
 */
package de.elnonix.flex.views.onboarding.personaldata

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.elnonix.flex.R
import de.elnonix.flex.ViewIds
import de.elnonix.flex.databinding.NameFragmentBinding
import de.elnonix.flex.config.ActivationConfig
import de.elnonix.flex.viewmodels.onboarding.DocumentViewModel
import de.elnonix.flex.viewmodels.onboarding.personaldata.PersonalDataNameViewModel
import de.elnonix.flex.models.EventObserver
import de.elnonix.flex.views.BaseFragment
import de.elnonix.flex.views.utils.FormatUtils
import de.elnonix.flex.views.utils.KeyboardUtils
import de.elnonix.flex.views.main_app.BundleKey
import de.elnonix.flex.views.main_app.MainActivity
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class PersonalDataNameFragment : BaseFragment(), MainActivity.BackPressListener {

    private val nameViewModel: PersonalDataNameViewModel by viewModel()
    private val documentViewModel: DocumentViewModel by sharedViewModel()

    override fun getLoading(): LiveData<Boolean> = nameViewModel.loading

    /**
     * Required by BackPressListener; this screen takes no action when a dialog is dismissed.
     */
    override fun onDialogDismissed() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).setScreenTitle(ActivationConfig.screenTitles.nameTitle())
        val binding =
            NameFragmentBinding.inflate(inflater, container, false).apply {
                lifecycleOwner = this@PersonalDataNameFragment.viewLifecycleOwner
                viewModel = nameViewModel
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(ViewIds.continue_button).setOnClickListener {
            val dateOfBirth = nameViewModel.getDateOfBirth()
            val firstName = nameViewModel.getFirstName()?.let { FormatUtils.formatName(it) }
            val lastName = nameViewModel.getLastName()?.let { FormatUtils.formatName(it) }
            // The names are null here only when the view model returned null, because formatting
            // runs only on non-null values.
            if (dateOfBirth != null && firstName != null && lastName != null) {
                nameViewModel.submit(dateOfBirth, firstName, lastName)
            } else {
                (activity as MainActivity).showError(getString(R.string.error_general))
            }
        }
        observeErrors()
        observeNavigation()
        setupDatePicker()
    }

    /**
     * Runs on every resume, so the toolbar is restored again when the user comes back from a later
     * step.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).restoreToolbar()
    }

    private fun observeErrors() {
        nameViewModel.errors.observe(
            viewLifecycleOwner,
            EventObserver {
                (activity as MainActivity).showError(it.message)
            }
        )
    }

    private fun observeNavigation() {
        nameViewModel.postcodeNavigation.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigate(
                R.id.action_personal_data_name_to_personalDataPostcodeFragment,
                bundleOf(BundleKey.EDIT_MODE.name to false)
            )
        })
    }

    private fun setupDatePicker() {
        val dob = requireView().findViewById<TextInputEditText>(ViewIds.edit_text_dob)
        // The date of birth is only entered through the picker dialog
        dob.inputType = InputType.TYPE_NULL
        // The dialog is built once per view creation and reused; the buttons cancel it rather than
        // rebuilding it.
        val builder = AlertDialog.Builder(context)
        val viewInflated = layoutInflater.inflate(R.layout.layout_date_picker, null)
        val datePicker: DatePicker = viewInflated.findViewById(R.id.date_picker)
        // The latest selectable birth date is today minus 18 years. It is converted to epoch
        // milliseconds from midnight UTC because DatePicker.maxDate takes milliseconds.
        val maxBirthDate = LocalDate.now().minusYears(18L)
        datePicker.maxDate =
            maxBirthDate.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        // The picker opens at today minus 20 years, which lies inside the allowed range.
        val defaultDate = LocalDate.now().minusYears(20)
        // DatePicker months are zero-based
        datePicker.updateDate(defaultDate.year, defaultDate.monthValue - 1, defaultDate.dayOfMonth)
        builder.setView(viewInflated)
        val dialog = builder.create()

        viewInflated.findViewById<TextView>(R.id.date_picker_dialog_confirm_tv)
            .setOnClickListener {
                // The picker's zero-based month is shifted back, so a picker month of 0 becomes
                // month 1 in the LocalDate.
                val userDateOfBirth = LocalDate.of(
                    datePicker.year,
                    datePicker.month + 1,
                    datePicker.dayOfMonth
                )
                // The field shows the date in the locale's medium format, while the view model
                // receives the LocalDate itself.
                requireView().findViewById<TextInputEditText>(ViewIds.edit_text_dob)
                    .setText(userDateOfBirth.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)))
                nameViewModel.dateSelectedListener(userDateOfBirth)
                dialog.cancel()
            }
        viewInflated.findViewById<TextView>(R.id.date_picker_dialog_cancel_tv)
            .setOnClickListener {
                dialog.cancel()
            }
        // Clicking the layout, clicking the field and focusing the field can all open the picker.
        // The isShowing checks keep the dialog from being shown twice when these events arrive
        // together.
        requireView().findViewById<TextInputLayout>(ViewIds.layout_dob).setOnClickListener {
            if (dialog.isShowing.not()) {
                showDatePicker(dialog)
            }
        }
        requireView().findViewById<TextInputEditText>(ViewIds.edit_text_dob).setOnClickListener {
            if (dialog.isShowing.not()) {
                showDatePicker(dialog)
            }
        }
        requireView().findViewById<TextInputEditText>(ViewIds.edit_text_dob)
            .setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showDatePicker(dialog)
                }
            }
    }

    /**
     * Hides the keyboard before showing the dialog. The check here also covers the focus listener,
     * which calls this method without checking isShowing first.
     */
    private fun showDatePicker(dialog: AlertDialog) {
        if (dialog.isShowing.not()) {
            val dobLayout =
                requireView().findViewById<TextInputLayout>(ViewIds.layout_dob)
            KeyboardUtils.hideKeyboard(dobLayout)
            dialog.show()
        }
    }
}
