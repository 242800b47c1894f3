/*
 * Builds a SignupViewModel from four dependencies resolved in the given Koin scope: the
 * AppStateProvider, the remote repository, the Tracker and a PasswordValidator.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.onboarding.signup.SignupViewModel
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SignupViewModelCreator : (Scope, ParametersHolder) -> SignupViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SignupViewModel {
        val appStateProvider = scope.get<AppStateProvider>()
        val repository = scope.get<RemoteMainAppRepository>()
        val tracker = scope.get<Tracker>()
        val validator = scope.get<PasswordValidator>()
        // Arguments follow the constructor's order, which puts the app state provider before the
        // repository and the validator last.
        return SignupViewModel(appStateProvider, repository, tracker, validator)
    }
}
