/*
 * Derives read-only views of the shared app state: each call maps the provider's state flow
 * through a transform into a StateFlow tied to this view model's scope.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.flow.StateFlow

class AppStateViewModel(private val appStateProvider: AppStateProvider) : ViewModel() {
    fun <T> observeState(transform: (AppState) -> T): StateFlow<T> =
        appStateProvider.stateFlow.mapState(viewModelScope, transform)

    /**
     * Works like observeState but takes a receiver lambda, so callers can read AppState properties
     * directly.
     */
    fun <T> select(transform: AppState.() -> T): StateFlow<T> = observeState(transform)
}
