/*
 * Builds a DashboardViewModel from the remote repository and the AppStateProvider, both resolved
 * from the given Koin scope each time the creator is invoked.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.viewmodels.main_app.DashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DashboardViewModelCreator : (Scope, ParametersHolder) -> DashboardViewModel {
    /**
     * Each lookup fails if the scope has no definition for that type, so no view model is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DashboardViewModel {
        val repository = scope.get<RemoteMainAppRepository>()
        val appStateProvider = scope.get<AppStateProvider>()
        return DashboardViewModel(repository, appStateProvider)
    }
}
