package de.elnonix.flex.network

import com.apollographql.apollo3.api.http.HttpHeader
import de.elnonix.flex.services.authentication.AuthenticationService

/**
 * The headers of every GraphQL request: the API key of the current server configuration and, while
 * a user is signed in, the Cognito ID token (a request without it is anonymous).
 */
class ApolloDefaultHeaderProvider(
    private val serverConfigProvider: ServerConfigProvider,
    private val authenticationService: AuthenticationService
) {
    suspend fun headers(): List<HttpHeader> {
        val headers = mutableListOf(HttpHeader("x-api-key", serverConfigProvider.resolveConfiguration().apolloApiKey))
        if (authenticationService.loggedIn.value) {
            // getToken signs the user out when the session can't be renewed; the request then goes without it
            val token = try {
                authenticationService.getToken()
            } catch (e: Exception) {
                null
            }
            token?.let { headers.add(HttpHeader("Authorization", it)) }
        }
        return headers
    }
}
