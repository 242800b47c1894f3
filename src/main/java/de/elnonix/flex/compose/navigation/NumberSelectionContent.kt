/*
 * Composable lambda that ignores its Unit argument and shows NumberSelectionScreen with no
 * parameters.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.numberselection.NumberSelectionScreen

@JvmField
internal val numberSelectionContent: @Composable (Unit) -> Unit =
    {
        NumberSelectionScreen()
    }
