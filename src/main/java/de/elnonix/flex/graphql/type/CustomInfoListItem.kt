/*
 * Declares an Apollo ObjectType descriptor named CustomInfoListItem, built with no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CustomInfoListItem {
    companion object {
        val type: ObjectType = ObjectType.Builder("CustomInfoListItem").build()
    }
}
