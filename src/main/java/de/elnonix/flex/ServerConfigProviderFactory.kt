/*
 * Builds a ServerConfigProvider from the ServerConfigurationSettingsRepository resolved out of the
 * Koin scope; ApolloDefaultHeaderProviderFactory in this package in turn looks up such a provider.
 */
package de.elnonix.flex

import de.elnonix.flex.network.ServerConfigProvider
import de.elnonix.flex.repositories.settings.ServerConfigurationSettingsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ServerConfigProviderFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): ServerConfigProvider {
    val settingsRepository: ServerConfigurationSettingsRepository =
      KoinLookup.get(scope, "\$this\$single", params, "it", ServerConfigurationSettingsRepository::class.java, null, null) as ServerConfigurationSettingsRepository
    // The repository is passed by the name settingsRepository, so renaming that constructor
    // parameter breaks this call.
    return ServerConfigProvider(settingsRepository = settingsRepository)
  }
}
