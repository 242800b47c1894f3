/*
 * Provides a date input made of a read-only text field that opens a modal dialog holding an
 * Android DatePicker inflated from a layout. datePickerField keeps a visibility flag: tapping the
 * field sets it, which composes DatePickerSpinner, and the dialog's OK or Cancel clears it again.
 * Inside the dialog, the picked day lives in a state that the DatePicker listener updates, and OK
 * hands it to onValueChange. The three lambda values at the top hold small icon and button-label
 * contents.
 */
package de.elnonix.flex.compose.components

import de.elnonix.flex.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import android.view.LayoutInflater
import android.widget.DatePicker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.models.CustomDate

/**
 * Calendar icon with no content description, tinted with the theme's primary colour.
 */
val DatePickerIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_calender),
        contentDescription = null,
        tint = MaterialTheme.colors.primary,
    )
}

val DatePickerButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.datepicker_cancel))
}

/**
 * Upper-cases the confirm label using the current Compose locale, so the casing follows that
 * language's rules.
 */
val DatePickerButtonLabelUpper: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.datepicker_confirm)
            .toUpperCase(Locale.current),
    )
}

@Composable
fun datePickerField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: CustomDate?,
    maxDate: CustomDate?,
    onValueChange: (CustomDate) -> Unit,
    label: String
) {
    // Dialog visibility; set only by tapping the enabled field and cleared after onValueChange runs
    // or on Cancel.
    val showDatePickerSpinner = remember { mutableStateOf(false) }

    // The text field itself is always disabled, so it takes no typing. Taps reach only the
    // clickable modifier, which is attached only when enabled is true. The disabled text and
    // placeholder colours are set to the theme text colour, matching the enabled text colour.
    EditableTextField(
        modifier = if (enabled) {
            modifier.clickable {
                showDatePickerSpinner.value = true
            }
        } else {
            modifier
        },
        colors = TextFieldDefaults.textFieldColors(
            cursorColor = MaterialTheme.colors.primary,
            textColor = MaterialTheme.colors.getTextColorForTheme(),
            disabledTextColor = MaterialTheme.colors.getTextColorForTheme(),
            backgroundColor = MaterialTheme.colors.surface,
            disabledPlaceholderColor = MaterialTheme.colors.getTextColorForTheme()
        ),
        value = value?.toLocalizedString() ?: "",
        onValueChange = {},
        placeholder = {
            Text(label)
        },
        trailingIcon = {
            Icon(imageVector = Icons.Filled.DateRange, contentDescription = null)
        },
        enabled = false
    )

    // DatePickerSpinner leaves the composition when the flag is cleared, so its remembered picked
    // day is rebuilt from date each time the dialog opens. With no value, the dialog opens on
    // CustomDate.today().minusEighteenYears().
    if (showDatePickerSpinner.value) {
        DatePickerSpinner(
            date = value ?: CustomDate.today().minusEighteenYears(),
            maxDate = maxDate,
            onDateChange = remember(onValueChange) {
                {
                    // Reports first, then hides the dialog; the wrapper is rebuilt when
                    // onValueChange changes.
                    onValueChange(it)
                    showDatePickerSpinner.value = false
                }
            },
            onCancel = { showDatePickerSpinner.value = false }
        )
    }
}

/**
 * Keeps the picked day only in its own state until OK is pressed; the passed date seeds both that
 * state and the DatePicker, once.
 */
@Composable
private fun DatePickerSpinner(
    date: CustomDate,
    maxDate: CustomDate?,
    onDateChange: (CustomDate) -> Unit,
    onCancel: () -> Unit
) {
    // Keyed on nothing, so a new date arriving while the dialog is open does not replace the day
    // already picked.
    val runtimeDate = remember {
        mutableStateOf(date)
    }

    // Dismiss requests do nothing, so only OK or Cancel closes the dialog; Cancel reports no date.
    AlertDialog(
        onDismissRequest = {
        },
        confirmButton = {
            Button(
                onClick = {
                    onDateChange(runtimeDate.value)
                },
                content = { Text(stringResource(R.string.flex_dialog_ok)) }
            )
        },
        dismissButton = {
            Button(
                onClick = onCancel,
                content = { Text(stringResource(R.string.flex_dialog_cancel)) }
            )
        },
        text = {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // factory runs once, when the view is created, so later date or maxDate values are
                // not applied to the DatePicker. For example, a date with monthValue 3 initialises
                // it with month 2, and a pick at month index 11 is stored as month 12.
                AndroidView(
                    factory = { context ->
                        LayoutInflater.from(context).inflate(R.layout.date_picker, null)
                        .findViewById<DatePicker>(R.id.date_picker)
                        .apply {
                            // DatePicker months are zero-based
                            init(
                                date.year,
                                date.monthValue - 1,
                                date.dayOfMonth
                            ) { view, year, monthOfYear, dayOfMonth ->
                                runtimeDate.value = CustomDate.of(year, monthOfYear + 1, dayOfMonth)
                            }
                            // With a null maxDate no upper limit is set; otherwise the limit is
                            // the epoch milliseconds of the start of that day.
                            maxDate?.let {
                                setMaxDate(it.toStartOfDay().toEpochMillis())
                            }
                        }
                    }
                )
            }
        }
    )
}
