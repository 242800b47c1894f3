package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.FeeState
import de.elnonix.flex.compose.theme.getTextColorForTheme
import de.elnonix.flex.models.appstate.product_services.TariffProductService

/**
 * Shows the tariff step's three text lines. feeState is read inside invoke, so the SIM card line
 * recomposes when the fee changes.
 */
internal class TariffStepItemContent(
    private val feeState: State<FeeState>,
) {

    @Composable
    operator fun invoke(service: TariffProductService) {
        Text(
            text = stringResource(
                R.string.next_steps_tariff_labels_internet_speed_format,
                service.name,
            ),
            color = MaterialTheme.colors.getTextColorForTheme(),
            style = MaterialTheme.typography.body1,
        )
        // The tariff price comes from the service itself, not from feeState.
        Text(
            text = stringResource(
                R.string.next_steps_tariff_labels_internet_price_without_sim_card_format,
                service.price.formattedValue,
            ),
            color = MaterialTheme.colors.getTextColorForTheme(),
            style = MaterialTheme.typography.body1,
        )
        // The fee may have no price yet, so a fixed placeholder is shown until one arrives.
        Text(
            text = stringResource(
                R.string.next_steps_tariff_labels_sim_card_price_format,
                feeState.value.price?.formattedValue ?: "-,-- €",
            ),
            color = MaterialTheme.colors.getTextColorForTheme(),
            style = MaterialTheme.typography.body1,
        )
    }
}
