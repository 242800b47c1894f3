package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.main_app.simlock.SimLockViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; the parameters passed at injection time are ignored.
 */
class SimLockViewModelCreator : (Scope, ParametersHolder) -> SimLockViewModel {
    override fun invoke(suchmich: Scope, itsmichand: ParametersHolder): SimLockViewModel {
        val repository = suchmich.get<RemoteMainAppRepository>()
        val tracker = suchmich.get<Tracker>()
        // Arguments are positional: repository first, then tracker.
        return SimLockViewModel(repository, tracker)
    }
}
