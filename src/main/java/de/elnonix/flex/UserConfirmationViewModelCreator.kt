/*
 * Builds a UserConfirmationViewModel from the AppStateStore, the remote repository and the
 * Tracker, all resolved from the given Koin scope.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateStore
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.onboarding.signup.UserConfirmationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserConfirmationViewModelCreator : (Scope, ParametersHolder) -> UserConfirmationViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): UserConfirmationViewModel {
        // This value is the AppStateStore, not a repository, and it is requested as AppStateStore
        // rather than the AppStateProvider other creators resolve.
        val repository = scope.get<AppStateStore>()
        val mainAppRepository = scope.get<RemoteMainAppRepository>()
        val tracker = scope.get<Tracker>()
        return UserConfirmationViewModel(repository, mainAppRepository, tracker)
    }
}
