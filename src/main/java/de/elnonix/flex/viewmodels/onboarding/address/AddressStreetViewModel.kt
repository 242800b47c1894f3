/*
 * Loads the street names for a postal code from the repository and keeps them in one state flow
 * with the search text, so typing filters the loaded list without a new request.
 */
package de.elnonix.flex.viewmodels.onboarding.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class AddressStreetViewModel(
    private val repository: RemoteMainAppRepository
) : ViewModel() {

    private val mutableState = MutableStateFlow(AddressStreetsState("", emptyList(), emptyList(), false, null))
    val stateFlow: StateFlow<AddressStreetsState> = mutableState.asStateFlow()

    fun loadStreets(postalCode: String) {
        viewModelScope.launch {
            try {
                // Clearing the old error here means a retry shows only loading until the new
                // result arrives.
                mutableState.update { it.copy(isLoading = true, error = null) }
                val streets = repository
                    .citiesAndStreetsForPostcode(postalCode)
                    .second

                // withStreets reapplies the current search text, so a query typed while loading
                // still filters the new list.
                mutableState.update {
                    it.copy(isLoading = false)
                        .withStreets(streets)
                }
            } catch (error: Exception) {
                // On failure the lists are emptied instead of keeping streets from an earlier
                // postal code.
                mutableState.update {
                    it.copy(isLoading = false, error = error)
                        .withStreets(emptyList())
                }
            }
        }
    }

    /**
     * Filters only the streets already loaded; nothing is fetched here.
     */
    fun updateSearchQuery(searchQuery: String) {
        mutableState.update {
            it.filter(searchQuery = searchQuery)
        }
    }
}
