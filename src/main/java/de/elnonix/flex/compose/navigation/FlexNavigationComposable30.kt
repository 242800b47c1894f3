package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.TariffChangeScreen

internal class FlexNavigationComposable30
{
    @Composable
    operator fun invoke(it: Unit)
    {
        TariffChangeScreen()
    }

    companion object
    {
        val instance = FlexNavigationComposable30()
    }
}
