package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.runtime.State
import de.elnonix.flex.compose.components.AvailableTariffState
import de.elnonix.flex.compose.components.FeeState
import de.elnonix.flex.viewmodels.onboarding.progress.OrderInProgressViewModel

internal class RefreshOnboarding(
    private val model: OrderInProgressViewModel,
    private val tariffState: State<AvailableTariffState>,
    private val feeState: State<FeeState>
) : () -> Unit {
    override fun invoke() {
        // Both state values are read and the results discarded before the refresh. Only
        // model.refresh() has a visible effect here.
        tariffState.value.javaClass
        feeState.value.javaClass
        model.refresh()
    }
}
