package de.elnonix.flex.viewmodels.main_app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SelfCareViewModel : ViewModel() {

    data class State(val isLoading: Boolean, val error: Exception?)

    /**
     * The exception is thrown inside the launched coroutine, not in the caller, so a try/catch
     * around this call never catches it.
     */
    fun refreshUserData() {
        viewModelScope.launch {
            // No backing dependency is set, so this always fails.
            throw NullPointerException()
        }
    }

    fun logout() {
        viewModelScope.launch {
            // No backing dependency is set, so this always fails.
            throw NullPointerException()
        }
    }
}
