/*
 * Declares an Apollo ObjectType descriptor named CustomerProductBill, built with no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class CustomerProductBill {
    companion object {
        val type: ObjectType = ObjectType.Builder("CustomerProductBill").build()
    }
}
