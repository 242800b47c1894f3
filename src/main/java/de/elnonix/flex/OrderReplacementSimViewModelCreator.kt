/*
 * Builds an OrderReplacementSimViewModel from the RemoteMainAppRepository resolved in the supplied
 * Koin scope, its constructor's single argument.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.sim.OrderReplacementSimViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderReplacementSimViewModelCreator : (Scope, ParametersHolder) -> OrderReplacementSimViewModel {
    /**
     * Resolution happens on each invocation, not when the creator itself is constructed.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): OrderReplacementSimViewModel {
        val repository = scope.get<RemoteMainAppRepository>()
        return OrderReplacementSimViewModel(repository)
    }
}
