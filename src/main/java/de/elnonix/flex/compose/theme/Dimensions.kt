/*
 * Spacing sizes in dp, passed through localAppDimens and overridable per instance.
 */
package de.elnonix.flex.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Dimensions(
    val spacingTiny: Dp = 4.dp,
    val spacingSmall: Dp = 6.dp,
    val spacingMedium: Dp = 8.dp,
    val spacingLarge: Dp = 100.dp
) {
}
