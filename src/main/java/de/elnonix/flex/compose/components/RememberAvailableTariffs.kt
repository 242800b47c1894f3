/*
 * Combines the tariff list, the view model's loading status, its error and its reload callback
 * into one derived state. A launched effect compares the two cache generations and reloads when
 * the list is empty or the current generation is newer. The derived state then splits the list
 * into visible tariffs and the first pause tariff.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import de.elnonix.flex.compose.util.LocalCustomViewModelStoreOwner
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.compose.util.rememberConfig
import de.elnonix.flex.compose.util.rememberLocalState
import de.elnonix.flex.viewmodels.main_app.TariffProductServiceViewModel
import org.koin.androidx.compose.koinViewModel

private fun currentGeneration(state: State<Int>): Int = state.value
private fun lastUsedGeneration(state: State<Int>): Int = state.value

/**
 * Loads the available tariffs and allows reloading them.
 * The last used cache generation is also tracked locally so that the tariffs are
 * reloaded when the current cache generation is newer.
 */
@Composable
fun rememberAvailableTariffs(): State<AvailableTariffState> {
    // Scoped to the custom store owner, so callers using the same owner share one view model
    // instance.
    val viewModel = koinViewModel<TariffProductServiceViewModel>(
        viewModelStoreOwner = LocalCustomViewModelStoreOwner.current
    )
    val availableTariffs = rememberAppState { availableTariffs }
    val state = viewModel.state

    val currentCacheGeneration = rememberConfig { apolloCache.cacheGeneration }
    val lastUsedCacheGeneration = rememberLocalState { tariffCacheGeneration }
    // Keyed on both generation numbers, so the check reruns when either changes; current 3 and
    // last used 2 triggers a reload.
    LaunchedEffect(currentGeneration(currentCacheGeneration), lastUsedGeneration(lastUsedCacheGeneration)) {
        if (availableTariffs.value.isEmpty() || currentGeneration(currentCacheGeneration) > lastUsedGeneration(lastUsedCacheGeneration)) {
            viewModel.reload()
        }
    }

    // Without keys, the derived state and the references it captured stay fixed for this
    // composition.
    return remember {
        derivedStateOf {
            val tariffs = availableTariffs.value.filter {
                it.isVisible
            }
            // Null when no tariff is a pause tariff.
            val pausedTariff = availableTariffs.value.firstOrNull { it.isPause }

            AvailableTariffState(
                allTariffs = availableTariffs.value,
                tariffs = ArrayList(tariffs),
                pauseTariff = pausedTariff,
                isLoading = state.value.isLoading,
                error = state.value.error,
                onReload = state.value::triggerReload
            )
        }
    }
}
