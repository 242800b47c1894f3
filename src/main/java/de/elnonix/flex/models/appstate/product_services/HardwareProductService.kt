/*
 * Describes a hardware product offering with an id, label, price, name and two sheet URLs, and
 * provides two preset devices. An id defaults to a new random UUID string unless one is given. The
 * presets use fixed ids, so two copies of the same preset compare equal as data classes.
 */
package de.elnonix.flex.models.appstate.product_services

import de.elnonix.flex.models.Price
import java.util.UUID

data class HardwareProductService (
    val id: Id = Id(),
    val label: String,
    val price: Price,
    val name: String,
    val productDataSheetUrl: String,
    val productInformationSheetUrl: String
) {
    @JvmInline value class Id(val value: String = UUID.randomUUID().toString())
    enum class Availability { AVAILABLE, LOW, OUT_OF_STOCK }

    companion object {
        /**
         * This is a getter, so each access builds a new instance. Because the fields are fixed,
         * every such instance equals the others.
         */
        val fritzBox6820 get() = HardwareProductService(
            id = Id("117"),
            label = "fritzBox 6820 LTE",
            price = Price("149.99"),
            name = "Fritz!Box 8620 LTE",
            productDataSheetUrl = "https://provider.example",
            productInformationSheetUrl = "https://provider.example"
        )

        val fritzBox7530 get() = HardwareProductService(
            id = Id("123"),
            label = "FRITZ!Box 7530 AX",
            price = Price("149.99"),
            name = "FRITZ!Box 7530 AX",
            productDataSheetUrl = "https://provider.example",
            productInformationSheetUrl = "https://provider.example"
        )
    }
}
