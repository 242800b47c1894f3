package de.elnonix.flex.network.log

import kotlinx.coroutines.flow.StateFlow

interface NetworkDebugLogProvider {
    /**
     * Star-projected, so each implementation picks its own state type.
     */
    val state: StateFlow<*>

    suspend fun deleteLogFiles()
}
