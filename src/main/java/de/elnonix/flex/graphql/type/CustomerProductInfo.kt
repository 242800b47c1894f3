/*
 * Declares an Apollo ObjectType descriptor named CustomerProductInfo, built with no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CustomerProductInfo {
    companion object {
        val type: ObjectType = ObjectType.Builder("CustomerProductInfo").build()
    }
}
