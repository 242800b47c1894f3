/*
 * Declares an Apollo ObjectType descriptor named DSLLineInstallationInformation, built with no
 * interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class DSLLineInstallationInformation {
    companion object {
        val type: ObjectType = ObjectType.Builder("DSLLineInstallationInformation").build()
    }
}
