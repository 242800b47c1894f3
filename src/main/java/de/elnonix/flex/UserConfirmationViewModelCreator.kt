package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateStore
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.onboarding.signup.UserConfirmationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserConfirmationViewModelCreator : (Scope, ParametersHolder) -> UserConfirmationViewModel {
    override fun invoke(suchmich: Scope, itsmichand: ParametersHolder): UserConfirmationViewModel {
        // Unlike the other creators, this takes AppStateStore rather than AppStateProvider, and
        // passes it as the first argument.
        val repository = suchmich.get<AppStateStore>()
        val mainAppRepository = suchmich.get<RemoteMainAppRepository>()
        val tracker = suchmich.get<Tracker>()
        return UserConfirmationViewModel(repository, mainAppRepository, tracker)
    }
}
