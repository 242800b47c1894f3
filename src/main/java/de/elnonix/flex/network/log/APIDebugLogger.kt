/*
 * A suspending callback for one request and its response; the response may be null.
 */
package de.elnonix.flex.network.log

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse

interface APIDebugLogger {
    suspend fun log(
        request: ApolloRequest<*>,
        response: ApolloResponse<*>?
    )
}
