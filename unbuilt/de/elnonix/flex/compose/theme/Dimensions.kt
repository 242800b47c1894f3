package de.elnonix.flex.compose.theme

/**
 * Raw Float values with no unit. spacingLarge jumps to 100.
 */
class Dimensions(
    val spacingTiny: Float = 4f,
    val spacingSmall: Float = 6f,
    val spacingMedium: Float = 8f,
    val spacingLarge: Float = 100f
) {
}
