/*
 * Builds the NetworkHandler for Koin. It pulls the Context, the ServerConfigProvider, three
 * interceptors and the ErrorConverter from the scope, then passes all six to the constructor in
 * the same order.
 */
package de.elnonix.flex

import android.content.Context
import de.elnonix.flex.models.error.ErrorConverter
import de.elnonix.flex.network.ApolloHeaderInterceptor
import de.elnonix.flex.network.ContentTypeFixInterceptor
import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.network.ServerConfigProvider
import de.elnonix.flex.network.log.APIDebugInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NetworkHandlerDefinition : (Scope, ParametersHolder) -> NetworkHandler {
    override fun invoke(scope: Scope, defParams: ParametersHolder): NetworkHandler {
        val context = scope.get<Context>()
        val serverConfigProvider = scope.get<ServerConfigProvider>()
        // The three interceptors are resolved as separate types, so each needs its own definition
        // reachable from this scope. The order in which they reach the constructor is fixed here,
        // not by the scope.
        val contentTypeFixInterceptor = scope.get<ContentTypeFixInterceptor>()
        val apolloHeaderInterceptor = scope.get<ApolloHeaderInterceptor>()
        val apiDebugInterceptor = scope.get<APIDebugInterceptor>()
        val errorConverter = scope.get<ErrorConverter>()
        return NetworkHandler(
            context,
            serverConfigProvider,
            contentTypeFixInterceptor,
            apolloHeaderInterceptor,
            apiDebugInterceptor,
            errorConverter
        )
    }
}
