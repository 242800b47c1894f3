/*
 * Renders ICCIDScannerScreen as navigation content, ignoring the Unit argument; callers share the
 * one stateless companion instance.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.simactivation.ICCIDScannerScreen

internal class ICCIDScannerScreenContent
{
    @Composable
    operator fun invoke(it: Unit)
    {
        ICCIDScannerScreen()
    }

    companion object
    {
        val instance = ICCIDScannerScreenContent()
    }
}
