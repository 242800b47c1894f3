/*
 * Builds an MNPContractViewModel by handing it two objects that the Koin scope resolves from the
 * constructor's expected types.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.main_app.MNPContractViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MNPContractViewModelFactory : Function2<Scope, ParametersHolder, MNPContractViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MNPContractViewModel {
        return MNPContractViewModel(scope.get(), scope.get())
    }
}
