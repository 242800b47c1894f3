/*
 * Registers itself as a SignoutCleanable with the authentication service, and its clean empties
 * the network cache, app state store, router credentials, temp secure store and both settings
 * repositories.
 */
package de.elnonix.flex.services.authentication

import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.repositories.TempSecureStoreRepository
import de.elnonix.flex.repositories.appstatestore.AppStateStore
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.repositories.settings.AppStateSettingsRepository
import de.elnonix.flex.repositories.settings.ServerConfigurationSettingsRepository

class LogoutCleanupService(
    authenticationService: AuthenticationService,
    private val appStateSettings: AppStateSettingsRepository,
    private val appStateStore: AppStateStore,
    private val networkHandler: NetworkHandler,
    private val serverConfigSettings: ServerConfigurationSettingsRepository,
    private val routerCredentials: RouterCredentialsRepository,
    private val tempSecureStore: TempSecureStoreRepository
) : SignoutCleanable {
    init {
        // this is handed out during construction, but the constructor properties that clean uses
        // are already assigned by then.
        authenticationService.registerSignoutCleanable(this)
    }

    /**
     * Steps run one after another; if any step throws, the later ones do not run, and
     * serverConfigSettings is cleared last.
     */
    override suspend fun clean() {
        networkHandler.clearCache()
        appStateStore.clean()
        routerCredentials.clear()
        tempSecureStore.clear()
        appStateSettings.clear()
        serverConfigSettings.clear()
    }
}
