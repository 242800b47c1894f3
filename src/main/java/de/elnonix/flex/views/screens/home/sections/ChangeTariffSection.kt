/*
 * Shows a full-width secondary button that starts the tariff change flow, but only while the app
 * state says a tariff change is available. The public composable reads the navigation access from
 * the composition and observes that flag, while the private one only draws the button and forwards
 * the click.
 */
package de.elnonix.flex.views.screens.home.sections

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.SecondaryButton
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.models.appstate.isTariffChangeAvailable

@Composable
fun ChangeTariffSection() {
    val navGraph = LocalNavigationAccess.current
    val changeTariffAvailableState = rememberAppState { isTariffChangeAvailable }

    // When the flag is false nothing is emitted, so the section takes up no space in the layout.
    if (changeTariffAvailableState.value) {
        ChangeTariffContent {
            navGraph.startFlowAt(FlexDestination.ChangeTariff, null)
        }
    }
}

@Composable
private fun ChangeTariffContent(onClick: () -> Unit) {
    SecondaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.change_tariff_button_title),
        onClick = onClick,
    )
}
