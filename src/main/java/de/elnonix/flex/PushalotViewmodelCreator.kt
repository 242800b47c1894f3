/*
 * Builds a PushalotViewmodel from three dependencies resolved in the given Koin scope: the
 * AppStateProvider, the remote repository and a PushalotInteractor.
 */
package de.elnonix.flex

import de.elnonix.flex.interactors.PushalotInteractor
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.viewmodels.main_app.PushalotViewmodel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PushalotViewmodelCreator : (Scope, ParametersHolder) -> PushalotViewmodel {
    override fun invoke(scope: Scope, params: ParametersHolder): PushalotViewmodel {
        val appStateProvider = scope.get<AppStateProvider>()
        val repository = scope.get<RemoteMainAppRepository>()
        val pushalotInteractor = scope.get<PushalotInteractor>()
        // The constructor takes the app state provider before the repository, and the arguments
        // follow that order.
        return PushalotViewmodel(appStateProvider, repository, pushalotInteractor)
    }
}
