/*
 * Composable lambda that ignores its Unit argument and shows MNPHintScreen with no parameters.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.numberselection.MNPHintScreen

@JvmField
internal val mnpHintContent: @Composable (Unit) -> Unit =
    {
        MNPHintScreen()
    }
