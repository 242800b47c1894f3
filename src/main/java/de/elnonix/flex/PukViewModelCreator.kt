/*
 * Builds a PukViewModel from the RemoteMainAppRepository resolved in the given Koin scope,
 * creating a fresh instance on every invocation.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.viewmodels.main_app.PukViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PukViewModelCreator : (Scope, ParametersHolder) -> PukViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): PukViewModel {
        val repository = scope.get<RemoteMainAppRepository>()
        return PukViewModel(repository)
    }
}
