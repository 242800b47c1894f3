/*
 * Declares an Apollo ObjectType descriptor named CustomerProductTermInformation, built with no
 * interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CustomerProductTermInformation {
    companion object {
        val type: ObjectType = ObjectType.Builder("CustomerProductTermInformation").build()
    }
}
