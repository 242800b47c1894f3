/*
 * Models a tariff offering as an immutable, parcelable value ordered by price amount, so a
 * natural-order sort puts lower amounts first. Its label decides the lock, pause and visibility
 * flags, and productId is looked up through Product.byId on each access of product.
 */
package de.elnonix.flex.models.appstate.product_services

import android.os.Parcelable
import de.elnonix.flex.models.Price
import de.elnonix.flex.models.appstate.Product
import java.util.UUID
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
data class TariffProductService(
    val id: Id = Id(),
    val label: Label = Label(""),
    val name: String,
    val productId: Product.Id = Product.default.id,
    val price: Price = Price("0.99"),
    val shortDescription: String? = null,
    val longDescription: String? = null,
    val features: Set<Feature> = setOf(),
    val productDataSheetURL: String? = null,
    val productInformationSheetURL: String? = null,
    val maxDownloadSpeed: String? = "15",
    val maxUploadSpeed: String? = "10"
) : Comparable<TariffProductService>, Parcelable {

    /* :: Methods :: */
    override fun compareTo(other: TariffProductService) =
        price.amount.compareTo(other.price.amount)

    /**
     * These flags test the label for equality with fixed Label constants, so any other label makes
     * them false.
     */
    val isLocked get() = label == Label.simLock

    val isPause get() = label == Label.pause

    val isVisible get() = !label.isOnDisplayBlackList()

    /* :: Computed properties :: */
    val product get() = Product.byId(productId)

    /* :: Nested classes :: */

    @JvmInline
    @Parcelize
    @Serializable
    value class Id(val value: String = UUID.randomUUID().toString()) : Parcelable {
        // Equal to any Id built from the same string, since value class equality compares the
        // wrapped value.
        companion object {
            val oldFunkUnlimited = Id("8")
        }
    }
}
