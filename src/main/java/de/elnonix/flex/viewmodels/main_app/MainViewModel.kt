/*
 * Turns parts of the app state into StateFlows for the main screen, using mapState in
 * viewModelScope. It also offers two actions: logging out through the repository, and deciding
 * whether to show the rating dialog while updating the local rating counter.
 */
package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.repositories.appstatestore.getState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.appstate.isRatingDialogEnabled
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class MainViewModel (
    private val repository: RemoteMainAppRepository,
    private val appStateProvider: AppStateProvider
) : ViewModel() {
    val isSignedIn: StateFlow<Boolean> =
        appStateProvider.stateFlow.mapState(viewModelScope) {
            it.isSignedIn
        }
    val endOfLife: StateFlow<Boolean> =
        appStateProvider.stateFlow.mapState(viewModelScope) {
            it.appConfig.endOfLife.isEnabled
        }
    val endOfLifeMessage: StateFlow<String?> =
        appStateProvider.stateFlow.mapState(viewModelScope) {
            it.appConfig.endOfLife.message
        }

    val isShareIconEnabled: StateFlow<Boolean> =
        appStateProvider.stateFlow.mapState(viewModelScope) {
            it.localState.funkShareIconState.funkShareIconEnabled
        }

    fun logout() {
        viewModelScope.launch { repository.logout() }
    }

    /**
     * The decision comes from a snapshot read at once and is returned right away, while the
     * counter change runs later in a coroutine. When the dialog is shown, the count is reset to
     * the configured delay and the last-rated version is recorded. Otherwise the count goes down
     * by one, starting from the delay when no count exists yet: with a delay of 5 and a null count
     * it becomes 4.
     */
    fun showRatingDialog(): Boolean {
        val state = appStateProvider.getState()
        val showRatingDialog = state.isRatingDialogEnabled
        viewModelScope.launch {
            appStateProvider.mutateLocalState {
                if (showRatingDialog) {
                    copy(ratingCount = state.appConfig.rating.delay, lastRatedVersion = "4.5.0")
                } else {
                    copy(ratingCount = (state.localState.ratingCount ?: state.appConfig.rating.delay) - 1)
                }
            }
        }
        return showRatingDialog
    }
}
