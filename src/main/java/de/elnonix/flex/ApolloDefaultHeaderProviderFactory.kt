/*
 * Builds an ApolloDefaultHeaderProvider from two dependencies taken from the same Koin scope. The
 * ServerConfigProvider comes through KoinLookup with the call-site params, and the
 * AuthenticationService comes straight from scope.get.
 */
package de.elnonix.flex

import de.elnonix.flex.network.ApolloDefaultHeaderProvider
import de.elnonix.flex.network.ServerConfigProvider
import de.elnonix.flex.services.authentication.AuthenticationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApolloDefaultHeaderProviderFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): ApolloDefaultHeaderProvider {
    val serverConfigProvider: ServerConfigProvider =
      KoinLookup.get(scope, "\$this\$single", params, "it", ServerConfigProvider::class.java, null, null) as ServerConfigProvider
    // No qualifier and no parameters are passed, so this resolves the unnamed
    // AuthenticationService definition; the call-site params reach only the first lookup.
    val authenticationService: AuthenticationService =
      scope.get(AuthenticationService::class, null, null) as AuthenticationService
    return ApolloDefaultHeaderProvider(serverConfigProvider, authenticationService)
  }
}
