/*
 * Builds a LoginViewModel from the remote repository and an AppVersionProvider, both looked up in
 * the given Koin scope.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.util.AppVersionProvider
import de.elnonix.flex.viewmodels.onboarding.login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginViewModelCreator : (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModel {
        val versionProvider = scope.get<AppVersionProvider>()
        val repository = scope.get<RemoteMainAppRepository>()
        // The version provider is resolved first but passed second, because the constructor takes
        // the repository first.
        return LoginViewModel(repository, versionProvider)
    }
}
