/*
 * Draws a Material icon button with the filled close icon and no content description, calling
 * onClick when tapped.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

@Composable
internal fun DebugScreenContent3Close(
    onClick: () -> Unit
) {
    IconButton(onClick = onClick) {
        Icon(Icons.Filled.Close, null)
    }
}
