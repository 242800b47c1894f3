/*
 * Declares an Apollo ObjectType descriptor named AsyncRequestResponse, built with no interfaces.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AsyncRequestResponse {
    companion object {
        val type: ObjectType = ObjectType.Builder("AsyncRequestResponse").build()
    }
}
