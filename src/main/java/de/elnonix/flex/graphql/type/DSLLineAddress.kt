/*
 * Declares an Apollo ObjectType descriptor named DSLLineAddress, built with no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DSLLineAddress {
    companion object {
        val type: ObjectType = ObjectType.Builder("DSLLineAddress").build()
    }
}
