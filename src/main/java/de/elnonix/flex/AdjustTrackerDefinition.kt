/*
 * Builds an AdjustTracker for Koin by resolving the tracker's settings repository and its nested
 * AdjustEventFactory type from the scope, then passing both to the constructor in that order.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.settings.AdjustTrackerSettingsRepository
import de.elnonix.flex.tracking.AdjustTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AdjustTrackerDefinition : (Scope, ParametersHolder) -> AdjustTracker {
    override fun invoke(scope: Scope, defParams: ParametersHolder): AdjustTracker {
        val settings = scope.get<AdjustTrackerSettingsRepository>()
        val eventFactory = scope.get<AdjustTracker.AdjustEventFactory>()
        return AdjustTracker(settings, eventFactory)
    }
}
