package de.elnonix.flex.compose.components

/**
 * Where the focus window of the target frame overlay sits: at the top or in the centre.
 */
enum class FocusWindowAlignment {
    Top,
    Center,
}
