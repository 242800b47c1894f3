/*
 * Composable lambda that forwards the NetworkDebugLogEntry it receives to
 * NetworkDebugLogDetailsScreen; @JvmField makes it a plain static field for Java callers.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.network.log.NetworkDebugLogEntry
import de.elnonix.flex.views.screens.NetworkDebugLogDetailsScreen

@JvmField
internal val networkDebugLogDetailsContent: @Composable (NetworkDebugLogEntry) -> Unit =
    { logEntry: NetworkDebugLogEntry ->
        NetworkDebugLogDetailsScreen(logEntry)
    }
