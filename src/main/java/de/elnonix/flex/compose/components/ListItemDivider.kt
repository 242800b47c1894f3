/*
 * Draws a divider in the given color, 3 dp thick when emphasized and 1 dp otherwise.
 */
package de.elnonix.flex.compose.components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun ListItemDivider(emphasized: Boolean, color: Color) {
    if (emphasized) {
        Divider(color = color, thickness = 3.dp)
    } else {
        Divider(color = color, thickness = 1.dp)
    }
}
