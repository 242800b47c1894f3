/*
 * Supplies an OrderSIMViewModel with two dependencies taken from the Koin scope, matched to the
 * constructor's parameter types in declaration order.
 */
package de.elnonix.flex

import de.elnonix.flex.viewmodels.onboarding.order.OrderSIMViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OrderSIMViewModelFactory : Function2<Scope, ParametersHolder, OrderSIMViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): OrderSIMViewModel {
        return OrderSIMViewModel(scope.get(), scope.get())
    }
}
