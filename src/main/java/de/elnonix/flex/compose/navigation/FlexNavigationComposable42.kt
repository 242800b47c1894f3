package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.ChangePasswordScreen

internal class FlexNavigationComposable42
{
    @Composable
    operator fun invoke(it: Unit)
    {
        ChangePasswordScreen()
    }

    companion object
    {
        val instance = FlexNavigationComposable42()
    }
}
