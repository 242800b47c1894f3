/*
 * Extension helpers for customer products: they derive the contract start date from the product's
 * policy and map stored state strings to enum values, with fallbacks for unknown names.
 */
@file:JvmName("CustomerProductKt")

package de.elnonix.flex.models.appstate.customer

import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.appstate.ProductPolicy

val CustomerProduct.contractStartDate: CustomDate
    get() {
        var date: CustomDate = startDate.toCustomDate()
        when (product.policy.contractStart) {
            ProductPolicy.ContractStart.IMMEDIATELY -> {}
            ProductPolicy.ContractStart.NEXT_DAY -> {
                date = date.nextDay()
            }
            // This branch ignores startDate entirely and takes the next billing date from
            // CustomDate.
            ProductPolicy.ContractStart.NEXT_SIX_OF_MONTH -> {
                date = CustomDate.nextBillingDate()
            }
        }

        return date
    }

/**
 * An exact name match wins; otherwise TERMINATED becomes FINISHED, and any other string, including
 * an empty one, becomes CREATED.
 */
fun String.toCustomerProductState(): CustomerProductState =
    enumValues<CustomerProductState>().firstOrNull { it.name == this }
        ?: (if (this == "TERMINATED") CustomerProductState.FINISHED else CustomerProductState.CREATED)

fun String.toLineActivationState(): CustomerProductReference.LineActivationState =
    enumValues<CustomerProductReference.LineActivationState>().firstOrNull { it.name == this }
        ?: CustomerProductReference.LineActivationState.NOT_STARTED
