/*
 * Composes DeliveryStep, passing the constructor flag useAddressPostalCode through as its canEdit
 * argument.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import androidx.compose.runtime.Composable

internal class DeliveryStepUpdate(private val useAddressPostalCode: Boolean) {
    @Composable
    operator fun invoke() = DeliveryStep(canEdit = useAddressPostalCode)
}
