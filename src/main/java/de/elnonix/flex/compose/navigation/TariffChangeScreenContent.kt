/*
 * Navigation content rendering TariffChangeScreen with no argument; the Unit parameter is ignored
 * and the companion instance is shared.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.TariffChangeScreen

internal class TariffChangeScreenContent
{
    @Composable
    operator fun invoke(it: Unit)
    {
        TariffChangeScreen()
    }

    companion object
    {
        val instance = TariffChangeScreenContent()
    }
}
