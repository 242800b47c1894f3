/*
 * Watches an AppState flow and asks the API cache source to rebuild the customer state whenever
 * the selected customer product ID changes. That rebuild is passed to onCollect as a reducer.
 */
package de.elnonix.flex.repositories.appstatestore

import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.customer.CustomerProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

internal class ProvideUpdatesCollector(
    private val flow: Flow<AppState>,
    private val source: APICacheDataSource,
    private val onCollect: suspend (suspend (AppState) -> AppState) -> Unit,
) {
    suspend operator fun invoke() {
        flow
            .map { appState ->
                appState
                    .localState
                    .selectedCustomerProductId
            }
            .distinctUntilChanged()
            // Only react to changes of the selected product, not to the current one
            .drop(1)
            .collectLatest {
                // collectLatest cancels an unfinished rebuild if the selection changes again
                // before it completes.
                onCollect { state -> source.updateCustomerStateFromCache(state) }
            }
    }
}
