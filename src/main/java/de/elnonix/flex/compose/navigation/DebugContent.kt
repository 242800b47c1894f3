/*
 * Composable lambda that ignores its Unit argument and shows DebugScreen.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.DebugScreen

@JvmField
internal val debugContent: @Composable (Unit) -> Unit =
    {
        DebugScreen()
    }
