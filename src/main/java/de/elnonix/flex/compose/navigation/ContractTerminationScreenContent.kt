/*
 * Renders ContractTerminationScreen as navigation content; the Unit argument carries nothing, and
 * all callers share one stateless companion instance.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.ContractTerminationScreen

internal class ContractTerminationScreenContent
{
    @Composable
    operator fun invoke(it: Unit)
    {
        ContractTerminationScreen()
    }

    companion object
    {
        val instance = ContractTerminationScreenContent()
    }
}
