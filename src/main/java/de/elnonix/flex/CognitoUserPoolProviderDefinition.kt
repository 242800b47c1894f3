/*
 * Resolves the Android Context and the ServerConfigProvider from the scope and passes both to a
 * new CognitoUserPoolProvider. AuthenticationServiceDefinition in turn requests that provider from
 * the scope.
 */
package de.elnonix.flex

import android.content.Context
import de.elnonix.flex.network.ServerConfigProvider
import de.elnonix.flex.services.authentication.CognitoUserPoolProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CognitoUserPoolProviderDefinition : (Scope, ParametersHolder) -> CognitoUserPoolProvider {
    override fun invoke(scope: Scope, defParams: ParametersHolder): CognitoUserPoolProvider {
        val context = scope.get<Context>()
        val serverConfigProvider = scope.get<ServerConfigProvider>()
        return CognitoUserPoolProvider(context, serverConfigProvider)
    }
}
