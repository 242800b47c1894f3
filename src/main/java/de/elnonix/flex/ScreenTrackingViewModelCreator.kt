/*
 * Builds a ScreenTrackingViewModel from the Tracker resolved in the given Koin scope; unlike most
 * creators here, it needs no repository.
 */
package de.elnonix.flex

import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.viewmodels.ScreenTrackingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScreenTrackingViewModelCreator : (Scope, ParametersHolder) -> ScreenTrackingViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ScreenTrackingViewModel {
        val tracker = scope.get<Tracker>()
        return ScreenTrackingViewModel(tracker)
    }
}
