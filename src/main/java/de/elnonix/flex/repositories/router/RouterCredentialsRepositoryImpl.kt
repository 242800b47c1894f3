/*
 * Keeps the SIM PIN and its line id in an encrypted store through EncryptedStringDelegate
 * properties. The public methods only read or assign these properties.
 */
package de.elnonix.flex.repositories.router

import de.elnonix.flex.models.appstate.customer.customer_product_services.Line
import de.elnonix.flex.persistence.EncryptedDataStoreImpl
import de.elnonix.flex.persistence.EncryptedStringDelegate

class RouterCredentialsRepositoryImpl(
    private val store: EncryptedDataStoreImpl
) : RouterCredentialsRepository {

    private var simPin: String? by EncryptedStringDelegate(store)

    override fun simPin() = simPin

    override fun saveSimPin(simPin: String?) {
        this.simPin = simPin
    }

    private var simPinLineIdString by EncryptedStringDelegate(store)

    // The line id is persisted as its plain string value
    private var simPinLineId: Line.Id?
        get() = simPinLineIdString?.let { Line.Id(it) }
        set(value) {
            // Saving null hands null to the delegate, and a null string reads back as a null id.
            simPinLineIdString = value?.value
        }

    override fun simPinLineId() = simPinLineId

    override fun saveSimPinLineId(lineId: Line.Id?) {
        simPinLineId = lineId
    }

    /**
     * This calls store.clearAll on the whole encrypted store instead of setting the two properties
     * to null.
     */
    override fun clear() = store.clearAll()
}
