/*
 * Sits in the Apollo interceptor chain and passes each request, with every response it emits, to
 * an APIDebugLogger without changing the responses.
 */
package de.elnonix.flex.network.log

import android.util.Log
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class APIDebugInterceptor(
    private val logger: APIDebugLogger
) : ApolloInterceptor {

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        // onEach runs the suspending logger for each response before sending it on, so a slow
        // logger delays delivery.
        return chain.proceed(request).onEach { response ->
            try {
                logger.log(request, response)
            } catch (e: Exception) {
                Log.e(APIDebugInterceptor::class.simpleName, "$e")
            }
        }
    }

}
