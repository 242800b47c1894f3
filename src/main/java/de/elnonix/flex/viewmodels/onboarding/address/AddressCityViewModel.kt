/*
 * Looks up the cities for a postal code through the remote repository and exposes the result as a
 * read-only state flow. Each look-up marks the state as loading, then writes either the city list
 * or the caught exception.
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

class AddressCityViewModel(private val repository: RemoteMainAppRepository) : ViewModel() {

    private val mutableState = MutableStateFlow(AddressCityState("", emptyList(), false, null))
    val state: StateFlow<AddressCityState> = mutableState.asStateFlow()

    /**
     * Each call launches its own coroutine and earlier look-ups are not cancelled, so whichever
     * finishes last sets the state.
     */
    fun loadCities(postalCode: String) {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }
                // Only the first component of the repository result is used.
                val cities = repository.citiesAndStreetsForPostcode(postalCode).first
                mutableState.update {
                    it.copy(
                        postalCode = postalCode,
                        cities = cities,
                        isLoading = false
                    )
                }
            } catch (e: Exception) {
                // On failure the postal code keeps its previous value while the cities are cleared
                // and the error is kept, so isUnknownPostalCode stays false.
                mutableState.update {
                    it.copy(
                        cities = emptyList(),
                        isLoading = false,
                        error = e
                    )
                }
            }
        }
    }
}
