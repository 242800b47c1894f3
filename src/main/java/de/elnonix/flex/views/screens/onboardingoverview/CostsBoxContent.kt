/*
 * Renders the costs box of the onboarding overview: a bold headline, then one line with the
 * activation fee and one with the monthly tariff price, each read from a Compose State passed in
 * at construction. Both values are read inside the composable, so a change to either state
 * recomposes the box with the new amounts.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.FeeState
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.compose.theme.localAppDimens
import de.elnonix.flex.models.Price

internal class CostsBoxContent(private val feeState: State<FeeState>, private val priceState: State<Price?>) {

    @Composable
    operator fun invoke() {
        val padding = localAppDimens.current.spacingMedium
        Column(modifier = Modifier.padding(padding).fillMaxWidth()) {
            Text(text = stringResource(id = R.string.currentStepCostBoxHeadline), fontWeight = FontWeight.Bold)

            // A fee state without a price shows the placeholder "-,-- €" instead of an amount, and
            // the tariff line below does the same when the price state holds null.
            val fee = feeState.value.price?.formattedValue ?: "-,-- €"
            Text(text = stringResource(id = R.string.currentStepCostBoxSubtitleActivationFee, fee), color = MaterialTheme.colors.getTextColorForTheme(), style = MaterialTheme.typography.body1)

            val tariff = priceState.value?.formattedValue ?: "-,-- €"
            Text(text = stringResource(id = R.string.currentStepCostBoxSubtitleTariffMonth, tariff), color = MaterialTheme.colors.getTextColorForTheme(), style = MaterialTheme.typography.body1)
        }
    }
}
