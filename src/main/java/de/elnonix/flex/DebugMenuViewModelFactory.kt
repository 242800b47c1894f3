/*
 * Assembles a DebugMenuViewModel from five scope lookups made left to right, so the view model is
 * created only when Koin can resolve every one of its constructor types.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DebugMenuViewModelFactory : Function2<Scope, ParametersHolder, DebugMenuViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): DebugMenuViewModel {
        return DebugMenuViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
