/*
 * Composable that receives PaddingValues, forwards them unchanged to TopBar, and supplies
 * MNPInformationScreenLambda1 as the bar's title content.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.components.TopBar

internal val MNPInformationScreenLambda2 = @Composable { it: PaddingValues ->
    TopBar(
        paddingValues = it,
        title = MNPInformationScreenLambda1
    )
}
