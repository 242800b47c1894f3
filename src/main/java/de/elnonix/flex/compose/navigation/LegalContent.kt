/*
 * Composable lambda that ignores its Unit argument and shows LegalScreen.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.LegalScreen

@JvmField
internal val legalContent: @Composable (Unit) -> Unit =
    {
        LegalScreen()
    }
