/*
 * Adapts SimActivationSuccessScreen to a callable object; its invoke takes Unit and draws the
 * screen, and the companion holds one reusable instance.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.simactivation.SimActivationSuccessScreen

internal class SimActivationSuccessScreenContent
{
    @Composable
    operator fun invoke(it: Unit)
    {
        SimActivationSuccessScreen()
    }

    companion object
    {
        val instance = SimActivationSuccessScreenContent()
    }
}
