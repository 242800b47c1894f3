/*
 * Navigation content that renders OrderReplacementSIMScreen, ignoring its Unit argument; the class
 * holds no state, so one companion instance serves all.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.OrderReplacementSIMScreen

internal class OrderReplacementSIMScreenContent
{
    @Composable
    operator fun invoke(it: Unit)
    {
        OrderReplacementSIMScreen()
    }

    companion object
    {
        val instance = OrderReplacementSIMScreenContent()
    }
}
