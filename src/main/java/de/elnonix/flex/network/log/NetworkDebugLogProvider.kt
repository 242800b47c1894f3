/*
 * Exposes the collected log entries as a StateFlow and deletes their stored files.
 */
package de.elnonix.flex.network.log

import kotlinx.coroutines.flow.StateFlow

interface NetworkDebugLogProvider {
    val state: StateFlow<List<NetworkDebugLogEntry>>

    suspend fun deleteLogFiles()
}
