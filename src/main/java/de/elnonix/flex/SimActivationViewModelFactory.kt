/*
 * Builds a SimActivationViewModel from two Koin scope lookups; lookups go by type, so both types
 * need definitions that the given scope can reach.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.main_app.sim.SimActivationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SimActivationViewModelFactory : Function2<Scope, ParametersHolder, SimActivationViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SimActivationViewModel {
        return SimActivationViewModel(scope.get(), scope.get())
    }
}
