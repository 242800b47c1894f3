/*
 * A no-argument callback that reloads tariffs and fees and then refreshes the view model. It reads
 * each State's value at call time, so onReload reaches whichever tariff or fee state is current
 * when the callback runs.
 */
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
        // Tariffs and fee load again, then the customer is refreshed.
        tariffState.value.onReload()
        feeState.value.onReload()
        model.refresh()
    }
}
