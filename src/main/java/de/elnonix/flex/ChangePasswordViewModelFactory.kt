/*
 * Resolves three dependencies from the Koin scope and passes them by position to
 * ChangePasswordViewModel; if any of them has no definition, Koin's lookup fails.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.main_app.ChangePasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChangePasswordViewModelFactory : Function2<Scope, ParametersHolder, ChangePasswordViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangePasswordViewModel {
        return ChangePasswordViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
