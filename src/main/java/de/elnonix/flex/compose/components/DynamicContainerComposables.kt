package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable

/**
 * Emits no UI; fills a composable slot that must be given content.
 */
val emptyContent: @Composable () -> Unit = {}
