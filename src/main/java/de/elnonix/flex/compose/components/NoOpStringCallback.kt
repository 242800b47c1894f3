package de.elnonix.flex.compose.components

/**
 * Text callback that ignores the given value.
 */
private val NoOpStringCallback: (String) -> Unit = { /* do nothing */ }
