/*
 * Declares an Apollo ObjectType descriptor named DSLLineOtherProvider, built with no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DSLLineOtherProvider {
    companion object {
        val type: ObjectType = ObjectType.Builder("DSLLineOtherProvider").build()
    }
}
