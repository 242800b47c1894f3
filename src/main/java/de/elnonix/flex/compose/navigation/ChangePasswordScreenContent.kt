/*
 * Renders ChangePasswordScreen as navigation content; the Unit argument carries nothing, and every
 * caller shares the stateless companion instance.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.ChangePasswordScreen

internal class ChangePasswordScreenContent
{
    @Composable
    operator fun invoke(it: Unit)
    {
        ChangePasswordScreen()
    }

    companion object
    {
        val instance = ChangePasswordScreenContent()
    }
}
