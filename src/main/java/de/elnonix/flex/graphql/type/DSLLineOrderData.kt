/*
 * Declares an Apollo ObjectType descriptor named DSLLineOrderData, built with no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DSLLineOrderData {
    companion object {
        val type: ObjectType = ObjectType.Builder("DSLLineOrderData").build()
    }
}
