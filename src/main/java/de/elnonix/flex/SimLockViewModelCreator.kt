/*
 * Builds a SimLockViewModel from the RemoteMainAppRepository and the Tracker, both resolved from
 * the given Koin scope on each invocation.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.main_app.simlock.SimLockViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SimLockViewModelCreator : (Scope, ParametersHolder) -> SimLockViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SimLockViewModel {
        val repository = scope.get<RemoteMainAppRepository>()
        val tracker = scope.get<Tracker>()
        // This class keeps no state between calls; each call yields a new view model.
        return SimLockViewModel(repository, tracker)
    }
}
