/*
 * Composable lambda that ignores its Unit argument and shows AppLockScreen.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.AppLockScreen

@JvmField
internal val appLockContent: @Composable (Unit) -> Unit =
    {
        AppLockScreen()
    }
