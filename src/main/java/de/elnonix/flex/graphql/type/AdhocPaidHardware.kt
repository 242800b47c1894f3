/*
 * Declares the Apollo ObjectType AdhocPaidHardware, listing CustomerProductService.type and
 * HardwareCustomerProductService.interfaceType as its interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AdhocPaidHardware {
    companion object {
        val type: ObjectType = ObjectType.Builder("AdhocPaidHardware")
                .interfaces(listOf(CustomerProductService.type, HardwareCustomerProductService.interfaceType))
                .build()
    }
}
