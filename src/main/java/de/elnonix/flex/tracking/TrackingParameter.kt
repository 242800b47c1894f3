/*
 * Turns typed tracking parameters into Bundle entries, one variant per case of a sealed interface.
 * Callers build a variant and call addToBundle, which picks a key and a string value for that case
 * and writes them with putString. Variants holding a nullable value add nothing when it is null.
 * The Tariff case writes its own three keys, including a Double price, and returns before the
 * shared write.
 */
package de.elnonix.flex.tracking

import android.os.Bundle

import de.elnonix.flex.models.appstate.customer.CustomerProduct
import de.elnonix.flex.models.appstate.product_services.TariffProductService

sealed interface TrackingParameter {
    /**
     * Each branch must either assign both name and value or return early, because the final
     * putString runs only for branches that fall through.
     */
    fun addToBundle(bundle: Bundle) {
        val name: String
        val value: String

        when (this) {
            is Status -> {
                name = "status"
                // A null status leaves the bundle unchanged.
                value = status?.name ?: return
            }

            is ActionType -> {
                name = "action_type"
                value = this.name
            }

            is UpdateType -> {
                name = "update_type"
                value = this.name
            }

            is AdConsent -> {
                name = "new_advertising_class"
                value = advertisingClass.name
            }

            is Tariff -> {
                // Without a tariff no keys are written at all.
                if (tariffProductService == null) return

                bundle.putString("tariff_id", tariffProductService.id.value)
                bundle.putString("tariff_label", tariffProductService.label.value)
                bundle.putDouble("tariff_price", tariffProductService.price.amount)
                return
            }

            is CurrentCustomerProduct -> {
                name = "customer_product_id"
                // Returns without writing if either the product or its id is null.
                value = customerProduct?.id?.value ?: return
            }

            is PoolNumber -> {
                name = "type"
                value = "Pool-Number"
            }

            is MNPNumber -> {
                name = "type"
                value = "MNP"
            }
        }

        bundle.putString(name, value)
    }

    /**
     * A [TrackingParameter] describing a status
     */
    data class Status(val status: Event.Status?) : TrackingParameter

    /**
     * A [TrackingParameter] describing an action type
     */
    data class ActionType(val name: String) : TrackingParameter

    /**
     * A [TrackingParameter] describing an update type
     */
    data class UpdateType(val name: String) : TrackingParameter

    /**
     * A [TrackingParameter] describing a new ad consent
     */
    data class AdConsent(val advertisingClass: AdvertisingClass) : TrackingParameter

    /**
     * A [TrackingParameter] describing a tariff
     */
    data class Tariff(val tariffProductService: TariffProductService?) : TrackingParameter

    /**
     * A [TrackingParameter] describing a customer product
     */
    data class CurrentCustomerProduct(val customerProduct: CustomerProduct?) : TrackingParameter

    /**
     * PoolNumber and MNPNumber both write under the "type" key, so adding both to one bundle keeps
     * only the later value.
     */
    object PoolNumber: TrackingParameter

    object MNPNumber: TrackingParameter

}
