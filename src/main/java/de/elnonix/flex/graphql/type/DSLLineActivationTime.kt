/*
 * Declares an Apollo ObjectType descriptor named DSLLineActivationTime, built with no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DSLLineActivationTime {
    companion object {
        val type: ObjectType = ObjectType.Builder("DSLLineActivationTime").build()
    }
}
