/*
 * Creates an AddressHouseNumberViewModel from two dependencies looked up in the given Koin scope,
 * and has the shape Koin expects of a definition: a function of a scope and its parameters.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.onboarding.address.AddressHouseNumberViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AddressHouseNumberViewModelFactory : Function2<Scope, ParametersHolder, AddressHouseNumberViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddressHouseNumberViewModel {
        return AddressHouseNumberViewModel(
            scope.get(),
            scope.get()
        )
    }
}
