/*
 * Koin definition for LogoutCleanupService written as a single expression: seven dependencies are
 * resolved from the scope inside the constructor call itself and passed positionally.
 */
package de.elnonix.flex

import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.repositories.TempSecureStoreRepository
import de.elnonix.flex.repositories.appstatestore.AppStateStore
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.repositories.settings.AppStateSettingsRepository
import de.elnonix.flex.repositories.settings.ServerConfigurationSettingsRepository
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.services.authentication.LogoutCleanupService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LogoutCleanupServiceDefinition : (Scope, ParametersHolder) -> LogoutCleanupService {
    /**
     * The scope lookups run left to right as the arguments are evaluated, so a missing
     * AuthenticationService fails before any later lookup is tried. The list covers
     * authentication, app state, network, server configuration, router credentials and temporary
     * secure storage.
     */
    override fun invoke(scope: Scope, defParams: ParametersHolder): LogoutCleanupService = LogoutCleanupService(
        scope.get<AuthenticationService>(),
        scope.get<AppStateSettingsRepository>(),
        scope.get<AppStateStore>(),
        scope.get<NetworkHandler>(),
        scope.get<ServerConfigurationSettingsRepository>(),
        scope.get<RouterCredentialsRepository>(),
        scope.get<TempSecureStoreRepository>()
    )
}
