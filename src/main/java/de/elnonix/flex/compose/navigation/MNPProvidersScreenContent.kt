/*
 * Renders MNPProvidersScreen as navigation content; the Unit argument goes unused, and all callers
 * share one stateless companion instance.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.mnp.MNPProvidersScreen

internal class MNPProvidersScreenContent
{
    @Composable
    operator fun invoke(it: Unit)
    {
        MNPProvidersScreen()
    }

    companion object
    {
        val instance = MNPProvidersScreenContent()
    }
}
