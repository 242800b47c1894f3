/*
 * Builds an AddressCityViewModel for Koin, filling its single constructor argument with whatever
 * the scope resolves for that parameter's declared type.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.onboarding.address.AddressCityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddressCityViewModelFactory : Function2<Scope, ParametersHolder, AddressCityViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddressCityViewModel {
        return AddressCityViewModel(scope.get())
    }
}
