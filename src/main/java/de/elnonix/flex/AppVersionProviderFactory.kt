/*
 * Builds an AppVersionProvider from the BuildConfigProvider resolved out of the Koin scope and
 * passes it by the name provider.
 */
package de.elnonix.flex

import de.elnonix.flex.util.AppVersionProvider
import de.elnonix.flex.util.BuildConfigProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppVersionProviderFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): AppVersionProvider {
    // The cast throws ClassCastException if the resolved object is not a BuildConfigProvider.
    val provider: BuildConfigProvider =
      KoinLookup.get(scope, "\$this\$single", params, "it", BuildConfigProvider::class.java, null, null) as BuildConfigProvider
    return AppVersionProvider(provider = provider)
  }
}
