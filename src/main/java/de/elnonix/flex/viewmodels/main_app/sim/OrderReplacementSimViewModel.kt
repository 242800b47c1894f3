/*
 * Backs a screen that shows the replacement SIM fee and places the order, keeping separate loading
 * and error fields for each request in one State. fetchOrderFee reads the price of the replacement
 * SIM line product. orderReplacementSim refreshes the customer, places the order and emits a Unit
 * event on success. Both run in viewModelScope and store exceptions in state.
 */
package de.elnonix.flex.viewmodels.main_app.sim

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elnonix.flex.models.Price
import de.elnonix.flex.repositories.RemoteMainAppRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OrderReplacementSimViewModel(
    private val repository: RemoteMainAppRepository,
) : ViewModel() {
    /**
     * Every field starts idle and empty, and orderFee stays null until a fetch succeeds.
     */
    private val mutableState = MutableStateFlow(
        State(
            isLoadingOrderFee = false,
            orderFeeError = null,
            orderFee = null,
            isLoadingOrder = false,
            orderError = null,
        )
    )
    val state = mutableState.asStateFlow()
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    fun fetchOrderFee() {
        viewModelScope.launch {
            try {
                mutableState.update { old -> old.copy(isLoadingOrderFee = true, orderFeeError = null) }
                val orderFee = repository.fetchLineProductServiceForReplacementSIM().price
                // orderFee is replaced only on success, so a failed refetch keeps the earlier fee
                // next to the new error.
                mutableState.update { old -> old.copy(isLoadingOrderFee = false, orderFee = orderFee) }
            } catch (error: Exception) {
                mutableState.update { old -> old.copy(isLoadingOrderFee = false, orderFeeError = error) }
            }
        }
    }

    fun orderReplacementSim() {
        viewModelScope.launch {
            try {
                mutableState.update { old -> old.copy(isLoadingOrder = true, orderError = null) }
                // If refreshCustomer throws, the order is never placed and that error lands in
                // orderError.
                repository.refreshCustomer()
                repository.orderReplacementSIM()

                // With no replay, this success event is dropped if nothing is collecting events.
                mutableEvents.emit(Unit)

                mutableState.update { old -> old.copy(isLoadingOrder = false) }

            } catch (error: Exception) {
                mutableState.update { old -> old.copy(isLoadingOrder = false, orderError = error) }
            }
        }
    }

    data class State(
        val isLoadingOrderFee: Boolean,
        val orderFeeError: Exception?,
        val orderFee: Price?,

        val isLoadingOrder: Boolean,
        val orderError: Exception?,
    )
}
