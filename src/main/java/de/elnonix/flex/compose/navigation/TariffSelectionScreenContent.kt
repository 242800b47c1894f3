/*
 * Calling instance(Unit) from composable code renders TariffSelectionScreen; the class holds no
 * state, so one companion instance is enough.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.TariffSelectionScreen

internal class TariffSelectionScreenContent
{
    @Composable
    operator fun invoke(it: Unit)
    {
        TariffSelectionScreen()
    }

    companion object
    {
        val instance = TariffSelectionScreenContent()
    }
}
