package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.theme.getTextColorForTheme

internal class DeliveryStepLabel(
    private val showDetailsState: State<Boolean>,
    private val fullNameState: State<String>,
    private val recipientAddressState: State<String>
) {

    @Composable
    operator fun invoke(label: String) {
        // With details on, the label is combined with the full name and the recipient address.
        // Otherwise the given label is shown unchanged.
        val text = if (showDetailsState.value) {
            stringResource(id = R.string.adviceDeliveryStepWithDetailsLabel, label, fullNameState.value, recipientAddressState.value)
        } else {
            label
        }

        Text(text = text, color = MaterialTheme.colors.getTextColorForTheme(), style = MaterialTheme.typography.body1)
    }
}
