/*
 * Shows the provider's network debug log entries newest first and lets the screen delete the log
 * files.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.network.log.NetworkDebugLogProvider
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.launch

class NetworkDebugLogViewModel(private val provider: NetworkDebugLogProvider) : ViewModel() {
    /**
     * The lambda sorts each snapshot by dateMillis, largest first, and since sortedByDescending is
     * stable, entries with equal times keep the provider's order.
     */
    val logEntries = provider.state.mapState(viewModelScope) { logEntries ->
        logEntries.sortedByDescending { entry -> entry.dateMillis }
    }

    fun deleteLogFiles() {
        viewModelScope.launch {
            provider.deleteLogFiles()
        }
    }
}
