/*
 * Supplies an AddressStreetViewModel with one dependency that the Koin scope resolves by type;
 * internal visibility limits this factory to its own module.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.onboarding.address.AddressStreetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AddressStreetViewModelFactory : Function2<Scope, ParametersHolder, AddressStreetViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddressStreetViewModel {
        return AddressStreetViewModel(scope.get())
    }
}
