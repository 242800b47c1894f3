/*
 * Constructs a ChangeEmailViewModel by resolving its three constructor arguments from the Koin
 * scope in order, each by the type the constructor expects.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.main_app.ChangeEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ChangeEmailViewModelFactory : Function2<Scope, ParametersHolder, ChangeEmailViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ChangeEmailViewModel {
        return ChangeEmailViewModel(scope.get(), scope.get(), scope.get())
    }
}
