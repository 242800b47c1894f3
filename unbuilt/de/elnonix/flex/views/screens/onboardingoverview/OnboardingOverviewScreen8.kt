/*
 * Lists the number, tariff, costs and delivery steps. Every step except the costs box hides its
 * content until the order state reports confirmation.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

@Composable
private fun ColumnScope.ProductSelectionSuccess(
    confirmedState: State<OrderState>
) {
    NumberStep(
        hideContent = !confirmedState.value.isConfirmed
    )

    TariffStep(
        hideContent = !confirmedState.value.isConfirmed
    )

    CostsBox()

    DeliveryStep(
        hideContent = !confirmedState.value.isConfirmed
    )
}
