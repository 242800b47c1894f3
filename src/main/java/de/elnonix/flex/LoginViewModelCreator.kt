package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.util.AppVersionProvider
import de.elnonix.flex.viewmodels.onboarding.login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoginViewModelCreator : (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(suchmich: Scope, itsmichand: ParametersHolder): LoginViewModel {
        val versionProvider = suchmich.get<AppVersionProvider>()
        val repository = suchmich.get<RemoteMainAppRepository>()
        // Resolved in a different order than passed: the repository is the first argument, the
        // version provider second.
        return LoginViewModel(repository, versionProvider)
    }
}
