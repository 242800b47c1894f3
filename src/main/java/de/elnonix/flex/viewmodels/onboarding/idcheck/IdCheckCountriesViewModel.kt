/*
 * Loads the country list for an ID check screen from the repository and narrows it by a
 * case-insensitive name search. Every change goes through mutableState.update, and both loading
 * and searching recompute filteredCountries from countries and searchQuery, so the two lists never
 * drift apart. getCountries can finish before or after the user types, because the fetched list is
 * refiltered with whatever query is current at that moment.
 */
package de.elnonix.flex.viewmodels.onboarding.idcheck

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.IdentificationCountry
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IdCheckCountriesViewModel(
    private val repository: RemoteMainAppRepository,
) : ViewModel() {
    data class State(
        val searchQuery: String,
        val countries: List<IdentificationCountry>,
        val filteredCountries: List<IdentificationCountry>,
        val isLoading: Boolean,
        val error: Exception?,
    ) {
        /**
         * Only the visible subset is replaced; countries stays whole so a shorter query can widen
         * results again. An empty query matches every country, since any string contains "".
         */
        fun filter(searchQuery: String): State {
            val filteredCountries = countries.filter {
                it.countryName.contains(searchQuery, ignoreCase = true)
            }
            return copy(
                searchQuery = searchQuery,
                filteredCountries = filteredCountries,
            )
        }

        companion object {
            // Re-applies the current search query to the current country list.
            fun refilter(state: State): State = state.filter(state.searchQuery)
        }

        /**
         * Stays false while a fetch runs, so an empty list during loading is not shown as a failed
         * search.
         */
        val hasNoResults: Boolean get() = !isLoading && filteredCountries.isEmpty()
    }

    private val mutableState = MutableStateFlow(
        State(
            searchQuery = "",
            countries = listOf(),
            filteredCountries = listOf(),
            isLoading = false,
            error = null,
        ),
    )
    val state = mutableState.asStateFlow()

    fun getCountries() {
        viewModelScope.launch {
            try {
                mutableState.update { it.copy(isLoading = true, error = null) }
                // Sorting here fixes the order once; filter keeps it, so search results stay
                // alphabetical.
                val countries = repository.fetchCountries().sortedBy { it.countryName }
                mutableState.update { State.refilter(it.copy(isLoading = false, countries = countries)) }
            } catch (e: Exception) {
                // On failure countries and filteredCountries keep their previous values.
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }

    fun updateSearchQuery(text: String) {
        mutableState.update { it.filter(text) }
    }
}
