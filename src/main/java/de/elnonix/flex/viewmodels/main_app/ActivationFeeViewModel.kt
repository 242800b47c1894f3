/*
 * Refreshes the order fee and then calls removeProduct with null, exposing loading and error state
 * through a flow. The state carries a reload callback, so the UI can retry from the state object
 * alone. reload is skipped while a load is already flagged as running.
 */
package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ActivationFeeViewModel(
    private val repository: RemoteMainAppRepository,
) : ViewModel() {
    data class State(
        val isLoading: Boolean,
        val error: Exception?,
        private val onReload: () -> Unit,
    ) {
        /**
         * Forwards to the callback that the view model passes in, which is its own reload.
         */
        fun reload() = onReload()
    }

    /**
     * The bound reference ::reload stays in every copy of the state, because copy keeps onReload.
     */
    private val mutableState =
        MutableStateFlow(
            State(isLoading = false, error = null, ::reload),
        )
    val state = mutableState.asStateFlow()

    fun reload() {
        // While a load is flagged as running, further reload calls do nothing.
        if (state.value.isLoading) {
            return
        }

        viewModelScope.launch {
            try {
                mutableState.update {
                    it.copy(isLoading = true, error = null)
                }

                repository.refreshOrderFee()
                // This runs only after refreshOrderFee returns; if either call throws, the
                // exception lands in error.
                repository.removeProduct(null)

                mutableState.update {
                    it.copy(isLoading = false)
                }
            } catch (exception: Exception) {
                mutableState.update {
                    it.copy(isLoading = false, error = exception)
                }
            }
        }
    }
}
