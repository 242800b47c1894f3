/*
 * Declares the Apollo ObjectType AppointmentCustomerProductService, whose only listed interface is
 * CustomerProductService.type.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AppointmentCustomerProductService {
    companion object {
        val type: ObjectType = ObjectType.Builder("AppointmentCustomerProductService")
                .interfaces(listOf(CustomerProductService.type))
                .build()
    }
}
