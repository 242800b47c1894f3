/*
 * Internal Koin definition for MNPProvidersViewModel that fetches two dependencies from the scope
 * in argument order and returns a new instance on each call.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.main_app.MNPProvidersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MNPProvidersViewModelFactory : Function2<Scope, ParametersHolder, MNPProvidersViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MNPProvidersViewModel {
        return MNPProvidersViewModel(scope.get(), scope.get())
    }
}
