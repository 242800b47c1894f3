/*
 * Draws a 1 dp divider in the given colour, with no thicker emphasized variant.
 */
package de.elnonix.flex.compose.components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun RippleItemsLazyColumnDivider(color: Color) {
    Divider(color = color, thickness = 1.dp)
}
