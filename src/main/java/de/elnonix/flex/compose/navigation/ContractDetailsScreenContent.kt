/*
 * Wraps ContractDetailsScreen in an object whose invoke operator, called with Unit inside a
 * composition, draws that screen.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.ContractDetailsScreen

internal class ContractDetailsScreenContent
{
    @Composable
    operator fun invoke(it: Unit)
    {
        ContractDetailsScreen()
    }

    companion object
    {
        val instance = ContractDetailsScreenContent()
    }
}
