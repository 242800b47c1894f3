/*
 * Composable lambda that ignores its Unit argument and shows MNPScreen.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.numberselection.MNPScreen

@JvmField
internal val mnpContent: @Composable (Unit) -> Unit =
    {
        MNPScreen()
    }
