package de.elnonix.flex.repositories.router

import de.elnonix.flex.models.appstate.customer.customer_product_services.Line

interface RouterCredentialsRepository {

    /**
     * Stored separately from simPinLineId. Callers must handle either being null.
     */
    var simPin: String?

    var simPinLineId: Line.Id?

    fun clear()

}
