/*
 * Receiver for DynamicContainer content, where each addItem call appends one composable to render.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable

interface DynamicContainerScope {
    fun addItem(item: @Composable () -> Unit)
}
