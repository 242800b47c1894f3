/*
 * Calls the given composable slot directly, adding no layout around it.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable

@Composable
private fun ListItemContent(content: @Composable () -> Unit) {
    content()
}
