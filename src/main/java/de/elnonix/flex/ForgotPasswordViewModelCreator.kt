/*
 * Builds a ForgotPasswordViewModel whose only dependency, the RemoteMainAppRepository, is resolved
 * from the Koin scope passed to invoke.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.onboarding.forgotpassword.ForgotPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ForgotPasswordViewModelCreator : (Scope, ParametersHolder) -> ForgotPasswordViewModel {
    /**
     * A new view model is constructed on every call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ForgotPasswordViewModel {
        val repository = scope.get<RemoteMainAppRepository>()
        return ForgotPasswordViewModel(repository)
    }
}
