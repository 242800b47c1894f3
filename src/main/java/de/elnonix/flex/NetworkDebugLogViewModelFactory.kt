/*
 * Creates a NetworkDebugLogViewModel from a single dependency resolved in the given Koin scope,
 * building a fresh instance on every invocation.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.main_app.NetworkDebugLogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NetworkDebugLogViewModelFactory : Function2<Scope, ParametersHolder, NetworkDebugLogViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): NetworkDebugLogViewModel {
        return NetworkDebugLogViewModel(scope.get())
    }
}
