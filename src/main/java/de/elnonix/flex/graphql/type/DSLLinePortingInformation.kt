/*
 * Declares an Apollo ObjectType descriptor named DSLLinePortingInformation, built with no
 * interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DSLLinePortingInformation {
    companion object {
        val type: ObjectType = ObjectType.Builder("DSLLinePortingInformation").build()
    }
}
