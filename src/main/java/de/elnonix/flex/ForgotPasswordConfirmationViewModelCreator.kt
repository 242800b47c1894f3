/*
 * Builds a ForgotPasswordConfirmationViewModel from the remote repository and a PasswordValidator,
 * both resolved from the given Koin scope; SignupViewModelCreator resolves the same validator
 * type.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.onboarding.forgotpassword.ForgotPasswordConfirmationViewModel
import de.elnonix.flex.viewmodels.utils.PasswordValidator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ForgotPasswordConfirmationViewModelCreator : (Scope, ParametersHolder) -> ForgotPasswordConfirmationViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ForgotPasswordConfirmationViewModel {
        val repository = scope.get<RemoteMainAppRepository>()
        val passwordValidator = scope.get<PasswordValidator>()
        // Repository goes first and validator second, matching the constructor's positional
        // parameters.
        return ForgotPasswordConfirmationViewModel(repository, passwordValidator)
    }
}
