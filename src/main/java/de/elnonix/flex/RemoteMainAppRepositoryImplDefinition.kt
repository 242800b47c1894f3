/*
 * Koin definition for RemoteMainAppRepositoryImpl. It resolves seven collaborators from the scope
 * and passes them positionally to the constructor: networking, model mapping, app state,
 * authentication, tracking, the lockscreen and router credentials.
 */
package de.elnonix.flex

import de.elnonix.flex.models.APIModelMapper
import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.repositories.RemoteMainAppRepositoryImpl
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.tracking.Tracker
import de.elnonix.lockscreen.LockscreenManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RemoteMainAppRepositoryImplDefinition : (Scope, ParametersHolder) -> RemoteMainAppRepositoryImpl {
    override fun invoke(scope: Scope, defParams: ParametersHolder): RemoteMainAppRepositoryImpl {
        val apiHandler = scope.get<NetworkHandler>()
        val apiModelMapper = scope.get<APIModelMapper>()
        val appStateProvider = scope.get<AppStateProvider>()
        val authenticationService = scope.get<AuthenticationService>()
        // Tracker is requested by that type rather than as AdjustTracker, so the scope must offer
        // a binding for Tracker itself.
        val tracker = scope.get<Tracker>()
        val lockscreenManager = scope.get<LockscreenManager>()
        val routerCredentialsRepository = scope.get<RouterCredentialsRepository>()
        // Every dependency is resolved before construction starts, so a missing definition throws
        // before any repository object is created.
        return RemoteMainAppRepositoryImpl(
            apiHandler,
            apiModelMapper,
            appStateProvider,
            authenticationService,
            tracker,
            lockscreenManager,
            routerCredentialsRepository
        )
    }
}
