/*
 * Builds the tariff-change confirmation top bar by passing the caller's padding to TopBar and
 * reusing the header text lambda as its title.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.components.TopBar

internal val confirmTariffChangeTopBar: @Composable (PaddingValues) -> Unit = { paddingValues ->
    TopBar(
        paddingValues = paddingValues,
        title = confirmTariffChangeTitleText
    )
}
