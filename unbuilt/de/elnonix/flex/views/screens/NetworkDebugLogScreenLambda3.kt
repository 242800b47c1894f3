/*
 * Composable that draws the filled Delete icon tinted with MaterialTheme.colors.i(). The null
 * content description makes Compose treat it as decorative, so it gets no accessibility label.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable

internal val NetworkDebugLogScreenLambda3 = @Composable {
    Icon(
        tint = MaterialTheme.colors.i(),
        contentDescription = null,
        imageVector = Icons.Filled.Delete
    )
}
