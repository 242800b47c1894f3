/*
 * Declares an Apollo ObjectType descriptor named AvailableFixedNetTariffsResponse, built with no
 * interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AvailableFixedNetTariffsResponse {
    companion object {
        val type: ObjectType = ObjectType.Builder("AvailableFixedNetTariffsResponse").build()
    }
}
