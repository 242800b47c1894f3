/*
 * Fetches the PUK from the remote repository on request and publishes loading, error and the
 * fetched code through a read-only state flow.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PukViewModel(private val repository: RemoteMainAppRepository) : ViewModel() {
    data class State(
        val isLoading: Boolean,
        val error: Exception?,
        val puk: String?,
    )

    private val mutableState = MutableStateFlow(
        State(
            isLoading = false,
            error = null,
            puk = null,
        )
    )

    val state = mutableState.asStateFlow()

    fun fetchPuk() {
        viewModelScope.launch {
            try {
                // Clears the last error first, while a previously fetched PUK stays visible until
                // it is replaced.
                mutableState.update { it.copy(isLoading = true, error = null) }
                // isLoading stays true until fetchPuk returns, and if it throws, no PUK is written
                // and the catch block records the error instead.
                mutableState.update { it.copy(isLoading = false, puk = repository.fetchPuk()) }
            } catch (e: Exception) {
                mutableState.update { it.copy(isLoading = false, error = e) }
            }
        }
    }
}
