/*
 * Builds a PaypalBillingAgreementViewModel from four scope lookups resolved left to right; the
 * definition that fills each slot depends only on that constructor parameter's declared type.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.onboarding.paypal.PaypalBillingAgreementViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PaypalBillingAgreementViewModelFactory : Function2<Scope, ParametersHolder, PaypalBillingAgreementViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PaypalBillingAgreementViewModel {
        return PaypalBillingAgreementViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
