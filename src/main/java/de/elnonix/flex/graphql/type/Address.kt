/*
 * Declares an Apollo ObjectType descriptor named Address, built with no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Address {
    companion object {
        val type: ObjectType = ObjectType.Builder("Address").build()
    }
}
