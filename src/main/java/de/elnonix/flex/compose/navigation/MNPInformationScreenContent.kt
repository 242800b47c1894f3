/*
 * Renders MNPInformationScreen when the shared instance is invoked with Unit from a composable
 * context.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.MNPInformationScreen

internal class MNPInformationScreenContent
{
    @Composable
    operator fun invoke(it: Unit)
    {
        MNPInformationScreen()
    }

    companion object
    {
        val instance = MNPInformationScreenContent()
    }
}
