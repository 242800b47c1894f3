/*
 * Keeps the state of an MNP provider picker as one immutable State snapshot in a MutableStateFlow,
 * exposed read-only through state. Every action replaces fields with update and copy, so
 * collectors always get a whole new snapshot. fetchMNPProviders fills the list in a coroutine, and
 * setFilter and the select methods change the other fields. The filtered list, the selection
 * status and the no-match check are not stored: they are worked out from the snapshot each time
 * they are read. The block list is read from app state once, when the ViewModel is built.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.appstate.product
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProvider
import de.elnonix.flex.models.appstate.customer.customer_product_services.MNPProviderType
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class MNPProvidersViewModel(
    private val repository: RemoteMainAppRepository,
    provider: AppStateProvider
) : ViewModel() {
    data class State(
        val isLoading: Boolean,
        val error: Exception?,
        val filter: String,
        val selectedProvider: MNPProvider?,
        val unfilteredMNPProviders: List<MNPProvider>,
        val unsupportedProviders: Set<String>
    ) {
        /**
         * The filter text is matched as a case-insensitive substring, and an empty filter keeps
         * every entry. The sort ignores case, so "beta", "Alpha" and "Gamma" come out as Alpha,
         * beta, Gamma rather than Alpha, Gamma, beta.
         */
        val filteredProviders
            get() = unfilteredMNPProviders.filter { it.name.contains(filter, ignoreCase = true) }
                .sortedWith { left, right ->
                    String.CASE_INSENSITIVE_ORDER.compare(left.name, right.name)
                }

        val providerSelectionState: ProviderSelectionInteractionStates
            get() = when {
                selectedProvider == null -> ProviderSelectionInteractionStates.NoSelection
                // The shortcut must match a block-list entry exactly, including case.
                unsupportedProviders.contains(selectedProvider.shortcut) -> ProviderSelectionInteractionStates.UnsupportedProviderSelected
                else -> ProviderSelectionInteractionStates.SupportedProviderSelected
            }

        /**
         * This is false while loading or when the filter is blank or only whitespace, so an empty
         * list before the first fetch is not reported as having no matches.
         */
        fun hasNoMatches() = !isLoading && filter.isNotBlank() && filteredProviders.isEmpty()
    }

    enum class ProviderSelectionInteractionStates {
        SupportedProviderSelected,
        UnsupportedProviderSelected,
        NoSelection
    }

    private val mutableState = MutableStateFlow(
        State(
            isLoading = false,
            error = null,
            filter = "",
            selectedProvider = null,
            unfilteredMNPProviders = emptyList(),
            unsupportedProviders = provider.state.product
                .policy.mnpProviderBlockList
        )
    )

    val state: StateFlow<State> = mutableState.asStateFlow()

    fun fetchMNPProviders() {
        viewModelScope.launch {
            try {
                // The old error is cleared before the request starts, so a retry does not keep
                // showing the earlier failure.
                mutableState.update { it.copy(isLoading = true, error = null) }
                mutableState.update {
                    it.copy(unfilteredMNPProviders = repository.fetchMNPProviders())
                }
                mutableState.update {
                    it.copy(isLoading = false)
                }
            } catch (e: Exception) {
                // The list from before the failed call is kept, and only the loading flag and the
                // error change.
                mutableState.update {
                    it.copy(isLoading = false, error = e)
                }
            }
        }
    }

    fun clearSelection() {
        mutableState.update {
            it.copy(selectedProvider = null)
        }
    }

    fun selectProvider(provider: MNPProvider) {
        mutableState.update {
            it.copy(selectedProvider = provider)
        }
    }

    /**
     * The current filter text fills both of the first two fields, so what the user typed becomes a
     * provider marked unverified.
     */
    fun selectUnverifiedProvider() {
        mutableState.update {
            it.copy(
                selectedProvider = MNPProvider(
                    it.filter,
                    it.filter,
                    MNPProviderType.UNVERIFIED_PROVIDER
                )
            )
        }
    }

    /**
     * Typing clears any fetch error but leaves the current selection as it is.
     */
    fun setFilter(text: String) {
        mutableState.update { it.copy(error = null, filter = text) }
    }

}
