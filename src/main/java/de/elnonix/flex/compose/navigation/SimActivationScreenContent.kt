/*
 * Wraps SimActivationScreen so that instance(Unit), called from a composable, renders it.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.simactivation.SimActivationScreen

internal class SimActivationScreenContent
{
    // Marked composable, so invoke can only be called from another composable function.
    @Composable
    operator fun invoke(it: Unit)
    {
        SimActivationScreen()
    }

    companion object
    {
        val instance = SimActivationScreenContent()
    }
}
