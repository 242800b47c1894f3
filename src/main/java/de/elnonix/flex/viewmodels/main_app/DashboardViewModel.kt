/*
 * Backs a dashboard screen with read-only flows for loading, error and a list of info content,
 * which refresh fills from the repository, plus a flag derived from the app state. refresh clears
 * the error and sets loading before fetching, then stores the items or the caught exception and
 * ends with loading false. The other methods each launch a coroutine that rewrites one part of the
 * local app state: the last data usage fraction or the share icon state.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.appstate.selectedCustomerProduct
import de.elnonix.flex.models.onboarding.InfoContent
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.viewmodels.utils.mapState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DashboardViewModel(
    val repository: RemoteMainAppRepository,
    val appStateProvider: AppStateProvider
) : ViewModel() {

    /**
     * Each mutable flow is private and exposed only through its read-only view, so only this class
     * changes the values.
     */
    private val mutableLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    private val mutableError = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = mutableError.asStateFlow()

    private val mutableItems = MutableStateFlow<List<InfoContent>>(emptyList())
    val items: StateFlow<List<InfoContent>> = mutableItems.asStateFlow()

    // True when the loaded customer product is the selected one (or neither is set)
    val hasCustomerProductLoaded: StateFlow<Boolean> = appStateProvider.stateFlow.mapState(viewModelScope) {
        val selectedId = it.selectedCustomerProduct?.id
        val loadedId = it.customerState.customerProduct?.id
        selectedId == loadedId
    }

    fun refresh() {
        // While a refresh is running, further calls return without starting another load.
        if (isLoading.value) return

        viewModelScope.launch {
            try {
                // Clearing the error first keeps an old failure from showing while the new load
                // runs.
                mutableError.emit(null)
                mutableLoading.emit(true)

                // Customer and voucher data are refreshed only for signed-in users, and their results
                // are not used here. The info content is loaded either way.
                if (appStateProvider.state.isSignedIn) {
                    repository.refreshCustomer()
                    repository.refreshSepaInfoIfNeeded()
                }
                // Items are replaced only on success; on failure the previous list stays and the
                // exception goes to error.
                mutableItems.emit(repository.fetchInfoContent())
            } catch (t: Exception) {
                mutableError.emit(t)
            } finally {
                // Runs on success and failure alike, so loading does not stay true after a failed
                // fetch.
                mutableLoading.emit(false)
            }
        }
    }

    /**
     * A null fraction is stored as it is and clears the saved value.
     */
    fun updateLastDataUsageFraction(fraction: Double?) {
        viewModelScope.launch {
            appStateProvider.mutateLocalState {
                copy(
                    lastDataUsageCircleFraction = fraction
                )
            }
        }
    }

    fun updateFunkShareIconAsked() {
        viewModelScope.launch {
            // The share icon state is read before mutateLocalState, and the new value is copied
            // from this read rather than from the lambda's receiver.
            val state = appStateProvider.state.localState.funkShareIconState
            appStateProvider.mutateLocalState {
                copy(
                    funkShareIconState = state.copy(
                        hasBeenAskedToChangeIcon = true
                    )
                )
            }
        }
    }

    fun updateFunkShareIconEnabled() {
        viewModelScope.launch {
            // This also marks the icon as asked, which makes updateShareCounter stop counting.
            val state = appStateProvider.state.localState.funkShareIconState
            appStateProvider.mutateLocalState {
                copy(
                    funkShareIconState = state.copy(
                        hasBeenAskedToChangeIcon = true,
                        funkShareIconEnabled = true,
                    )
                )
            }
        }
    }

    fun updateShareCounter() {
        viewModelScope.launch {
            val customDataState = appStateProvider.state.localState.funkShareIconState
            // Shares count only until the prompt has been asked: a count of 2 becomes 3 when not
            // yet asked and stays 2 once asked.
            if (customDataState.hasBeenAskedToChangeIcon) return@launch
            appStateProvider.mutateLocalState {
                copy(
                    funkShareIconState = customDataState.copy(
                        funkShareCount = customDataState.funkShareCount + 1
                    )
                )
            }
        }
    }
}
