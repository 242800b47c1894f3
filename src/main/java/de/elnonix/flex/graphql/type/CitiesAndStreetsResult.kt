/*
 * Declares an Apollo ObjectType descriptor named CitiesAndStreetsResult, built with no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CitiesAndStreetsResult {
    companion object {
        val type: ObjectType = ObjectType.Builder("CitiesAndStreetsResult").build()
    }
}
