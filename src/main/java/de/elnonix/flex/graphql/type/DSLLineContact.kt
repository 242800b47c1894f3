/*
 * Declares an Apollo ObjectType descriptor named DSLLineContact, built with no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DSLLineContact {
    companion object {
        val type: ObjectType = ObjectType.Builder("DSLLineContact").build()
    }
}
