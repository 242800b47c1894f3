/*
 * Builds a PaymentMethodSelectionViewModel from the remote repository and the Tracker, each
 * resolved from the given Koin scope and passed in constructor order.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.main_app.PaymentMethodSelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PaymentMethodSelectionViewModelCreator : (Scope, ParametersHolder) -> PaymentMethodSelectionViewModel {
    /**
     * A missing definition for either type makes the lookup fail before any view model exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentMethodSelectionViewModel {
        val repository = scope.get<RemoteMainAppRepository>()
        val tracker = scope.get<Tracker>()
        return PaymentMethodSelectionViewModel(repository, tracker)
    }
}
