/*
 * Composable showing the fixed title text Network Log, written inline rather than read from string
 * resources.
 */
package de.elnonix.flex.views.screens

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val NetworkDebugLogScreenLambda1 = @Composable {
    Text("Network Log")
}
