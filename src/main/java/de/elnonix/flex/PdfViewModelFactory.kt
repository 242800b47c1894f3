/*
 * Creates a PdfViewModel with two dependencies that the Koin scope resolves by their constructor
 * parameter types.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.PdfViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PdfViewModelFactory : Function2<Scope, ParametersHolder, PdfViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PdfViewModel {
        return PdfViewModel(scope.get(), scope.get())
    }
}
