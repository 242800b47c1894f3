package de.elnonix.flex.compose.components

import android.widget.DatePicker
import androidx.compose.runtime.MutableState
import de.elnonix.flex.models.CustomDate

class SelectedDateListener(val selectedDate: MutableState<CustomDate>) : DatePicker.OnDateChangedListener {

    /**
     * Every change replaces the whole state value, so readers of the state see the new date.
     */
    override fun onDateChanged(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The DatePicker month starts at 0 --> add 1 month to the date
        selectedDate.value = CustomDate.of(year, month + 1, dayOfMonth)
    }
}
