/*
 * Builds an ActivationFeeViewModel from the RemoteMainAppRepository resolved in the given Koin
 * scope; its (Scope, ParametersHolder) function shape lets an instance serve as a Koin factory.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.ActivationFeeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ActivationFeeViewModelCreator : (Scope, ParametersHolder) -> ActivationFeeViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ActivationFeeViewModel {
        val repository = scope.get<RemoteMainAppRepository>()
        return ActivationFeeViewModel(repository)
    }
}
