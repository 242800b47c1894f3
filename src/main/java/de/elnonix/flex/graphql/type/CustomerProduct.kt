/*
 * Declares an Apollo InterfaceType descriptor named CustomerProduct, built with no further
 * settings.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.InterfaceType

class CustomerProduct {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("CustomerProduct").build()
    }
}
