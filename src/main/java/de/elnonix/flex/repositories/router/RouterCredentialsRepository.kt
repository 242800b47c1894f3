/*
 * Contract for reading and saving a nullable SIM PIN and its line id, and for clearing stored
 * values.
 */
package de.elnonix.flex.repositories.router

import de.elnonix.flex.models.appstate.customer.customer_product_services.Line

interface RouterCredentialsRepository {

    fun simPin(): String?

    fun saveSimPin(simPin: String?)

    fun simPinLineId(): Line.Id?

    fun saveSimPinLineId(lineId: Line.Id?)

    fun clear()

}
