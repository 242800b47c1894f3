/*
 * Produces an IdCheckDocumentVerificationViewModel with one dependency resolved from the scope;
 * because the class implements Function2 with these type arguments, Koin can use an instance as
 * the definition for this view model.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.onboarding.idcheck.IdCheckDocumentVerificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class IdCheckDocumentVerificationViewModelFactory : Function2<Scope, ParametersHolder, IdCheckDocumentVerificationViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): IdCheckDocumentVerificationViewModel {
        return IdCheckDocumentVerificationViewModel(scope.get())
    }
}
