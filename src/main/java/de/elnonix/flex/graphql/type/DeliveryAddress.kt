/*
 * Declares an Apollo ObjectType descriptor named DeliveryAddress, built with no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DeliveryAddress {
    companion object {
        val type: ObjectType = ObjectType.Builder("DeliveryAddress").build()
    }
}
