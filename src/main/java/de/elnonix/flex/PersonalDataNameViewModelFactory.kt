/*
 * Koin factory for PersonalDataNameViewModel that resolves three dependencies from the scope and
 * passes the app state provider as the middle argument.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.viewmodels.onboarding.personaldata.PersonalDataNameViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PersonalDataNameViewModelFactory : Function2<Scope, ParametersHolder, PersonalDataNameViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PersonalDataNameViewModel {
        // The app state provider is resolved before the repository and the tracker.
        val provider: AppStateProvider = scope.get()
        // The provider lookup is already done, so only the first and third arguments are resolved
        // here, from left to right.
        return PersonalDataNameViewModel(scope.get(), provider, scope.get())
    }
}
