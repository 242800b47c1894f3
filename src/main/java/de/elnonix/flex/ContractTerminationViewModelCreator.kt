/*
 * Builds a ContractTerminationViewModel by resolving its three dependencies from the given Koin
 * scope: the remote repository, the AppStateProvider and the Tracker.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.main_app.ContractTerminationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ContractTerminationViewModelCreator : (Scope, ParametersHolder) -> ContractTerminationViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ContractTerminationViewModel {
        val repository = scope.get<RemoteMainAppRepository>()
        val appStateProvider = scope.get<AppStateProvider>()
        val tracker = scope.get<Tracker>()
        // Arguments are positional, so they are passed in the constructor's order: repository, app
        // state provider, tracker.
        return ContractTerminationViewModel(repository, appStateProvider, tracker)
    }
}
