package de.elnonix.flex.network

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain

/**
 * Adds the default headers (API key, ID token) to each GraphQL HTTP request.
 */
class ApolloHeaderInterceptor(private val apolloDefaultHeaderProvider: ApolloDefaultHeaderProvider) : HttpInterceptor {
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse =
        chain.proceed(request.newBuilder().addHeaders(apolloDefaultHeaderProvider.headers()).build())
}
