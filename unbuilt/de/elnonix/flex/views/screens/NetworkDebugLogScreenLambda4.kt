/*
 * Composable that renders NetworkDebugLogContent with an empty entry list and do-nothing
 * callbacks, so delete, exit and item taps have no effect.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable

internal val NetworkDebugLogScreenLambda4 = @Composable {
    NetworkDebugLogContent(
        logEntries = emptyList(),
        onDeleteLog = NetworkDebugLogScreenLambda4Item1,
        onExitButtonClick = NetworkDebugLogScreenLambda4Item2,
        onItemClicked = NetworkDebugLogScreenLambda4Item3
    )
}
