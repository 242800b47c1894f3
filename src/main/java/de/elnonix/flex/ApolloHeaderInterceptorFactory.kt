/*
 * Builds an ApolloHeaderInterceptor around the ApolloDefaultHeaderProvider resolved from the Koin
 * scope; ApolloDefaultHeaderProviderFactory in this package builds such a provider.
 */
package de.elnonix.flex

import de.elnonix.flex.network.ApolloDefaultHeaderProvider
import de.elnonix.flex.network.ApolloHeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApolloHeaderInterceptorFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): ApolloHeaderInterceptor {
    val apolloDefaultHeaderProvider: ApolloDefaultHeaderProvider =
      KoinLookup.get(scope, "\$this\$single", params, "it", ApolloDefaultHeaderProvider::class.java, null, null) as ApolloDefaultHeaderProvider
    // The provider is passed by the name apolloDefaultHeaderProvider, so renaming that constructor
    // parameter breaks this call.
    return ApolloHeaderInterceptor(apolloDefaultHeaderProvider = apolloDefaultHeaderProvider)
  }
}
