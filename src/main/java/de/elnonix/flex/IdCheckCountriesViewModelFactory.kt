/*
 * Resolves the one dependency that IdCheckCountriesViewModel needs from the Koin scope, and the
 * constructor's parameter type decides which definition is used.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.onboarding.idcheck.IdCheckCountriesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IdCheckCountriesViewModelFactory : Function2<Scope, ParametersHolder, IdCheckCountriesViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): IdCheckCountriesViewModel {
        return IdCheckCountriesViewModel(scope.get())
    }
}
