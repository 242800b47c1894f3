/*
 * Navigation content that renders ChangeEmailScreen, ignoring its Unit argument; one stateless
 * shared instance serves every call.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.ChangeEmailScreen

internal class ChangeEmailScreenContent
{
    @Composable
    operator fun invoke(it: Unit)
    {
        ChangeEmailScreen()
    }

    companion object
    {
        val instance = ChangeEmailScreenContent()
    }
}
