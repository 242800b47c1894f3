package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.onboarding.signup.SignupViewModel
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves four dependencies, including the PasswordValidator also used for the password reset
 * confirmation.
 */
class SignupViewModelCreator : (Scope, ParametersHolder) -> SignupViewModel {
    override fun invoke(suchmich: Scope, itsmichand: ParametersHolder): SignupViewModel {
        val appStateProvider = suchmich.get<AppStateProvider>()
        val repository = suchmich.get<RemoteMainAppRepository>()
        val tracker = suchmich.get<Tracker>()
        val validator = suchmich.get<PasswordValidator>()
        // The order is state provider, repository, tracker, validator; most other creators start
        // with the repository.
        return SignupViewModel(appStateProvider, repository, tracker, validator)
    }
}
