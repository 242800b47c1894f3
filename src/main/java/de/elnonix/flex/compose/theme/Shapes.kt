/*
 * Rounded-corner shapes passed through localAppShapes; each Int is a corner radius as a percent of
 * the shape's shorter side.
 */
package de.elnonix.flex.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

class Shapes(
    val largeShape: Shape = RoundedCornerShape(14),
    val smallShape: Shape = RoundedCornerShape(4),
    val mediumShape: Shape = RoundedCornerShape(8),
    val extraLargeShape: Shape = RoundedCornerShape(16),
) {}
