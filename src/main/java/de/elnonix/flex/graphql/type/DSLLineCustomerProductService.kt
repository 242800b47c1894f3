/*
 * Declares the Apollo ObjectType DSLLineCustomerProductService, listing
 * CustomerProductService.type and LineCustomerProductService.interfaceType as its interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DSLLineCustomerProductService {
    companion object {
        val type: ObjectType = ObjectType.Builder("DSLLineCustomerProductService")
                .interfaces(listOf(CustomerProductService.type, LineCustomerProductService.interfaceType))
                .build()
    }
}
