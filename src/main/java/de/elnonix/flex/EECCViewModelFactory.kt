/*
 * Creates an EECCViewModel from two Koin scope lookups, each typed by the matching constructor
 * parameter.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.main_app.EECCViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class EECCViewModelFactory : Function2<Scope, ParametersHolder, EECCViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): EECCViewModel {
        return EECCViewModel(scope.get(), scope.get())
    }
}
