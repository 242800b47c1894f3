/*
 * Composable lambda that ignores its Unit argument and shows DeleteAccountScreen with no
 * parameters.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.DeleteAccountScreen

@JvmField
internal val deleteAccountContent: @Composable (Unit) -> Unit =
    {
        DeleteAccountScreen()
    }
