/*
 * Immutable snapshot of payment method loading: progress flag, last error, and the fetched methods
 * without duplicates.
 */
package de.elnonix.flex.viewmodels.main_app

import de.elnonix.flex.models.appstate.product_services.PaymentMethodProductService

data class PaymentMethodSelectionState(
    val isLoading: Boolean,
    val error: Exception?,
    val paymentMethods: Set<PaymentMethodProductService>,
)
