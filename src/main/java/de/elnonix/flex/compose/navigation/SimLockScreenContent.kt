/*
 * Renders SimLockScreen as navigation content; the Unit argument is unused and one stateless
 * companion instance is shared.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.SimLockScreen

internal class SimLockScreenContent
{
    @Composable
    operator fun invoke(it: Unit)
    {
        SimLockScreen()
    }

    companion object
    {
        val instance = SimLockScreenContent()
    }
}
