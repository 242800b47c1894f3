/*
 * Composable lambda that ignores its Unit argument and shows NetworkDebugLogScreen without
 * parameters.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.NetworkDebugLogScreen

@JvmField
internal val networkDebugLogContent: @Composable (Unit) -> Unit =
    {
        NetworkDebugLogScreen()
    }
