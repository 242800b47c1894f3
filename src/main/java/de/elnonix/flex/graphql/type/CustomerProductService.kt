/*
 * Declares the Apollo InterfaceType CustomerProductService, which AdhocPaidHardware,
 * AppointmentCustomerProductService and DSLLineCustomerProductService list as an interface.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class CustomerProductService {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("CustomerProductService").build()
    }
}
