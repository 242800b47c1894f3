/*
 * Builds a SepaViewModel from the RemoteMainAppRepository and the Tracker, both resolved from the
 * given Koin scope.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.main_app.SepaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SepaViewModelCreator : (Scope, ParametersHolder) -> SepaViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SepaViewModel {
        val repository = scope.get<RemoteMainAppRepository>()
        val tracker = scope.get<Tracker>()
        // Repository first, tracker second, matching the constructor's parameter order.
        return SepaViewModel(repository, tracker)
    }
}
