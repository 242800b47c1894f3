/*
 * Exposes NumberSelectionIntroScreen through an invoke operator taking Unit, so the companion's
 * instance can be called like a composable function.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.numberselection.NumberSelectionIntroScreen

internal class NumberSelectionIntroScreenContent
{
    @Composable
    operator fun invoke(it: Unit)
    {
        NumberSelectionIntroScreen()
    }

    companion object
    {
        val instance = NumberSelectionIntroScreenContent()
    }
}
