/*
 * Builds a TariffProductServiceViewModel from the RemoteMainAppRepository resolved in the given
 * Koin scope.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.TariffProductServiceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TariffProductServiceViewModelCreator : (Scope, ParametersHolder) -> TariffProductServiceViewModel {
    /**
     * The creator holds no fields, so one instance can be invoked repeatedly, with each call
     * producing a new view model.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TariffProductServiceViewModel {
        val repository = scope.get<RemoteMainAppRepository>()
        return TariffProductServiceViewModel(repository)
    }
}
