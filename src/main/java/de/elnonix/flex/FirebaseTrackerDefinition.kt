/*
 * Exposes the FirebaseTracker instance under the Tracker type.
 */
package de.elnonix.flex

import de.elnonix.flex.tracking.FirebaseTracker
import de.elnonix.flex.tracking.Tracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns whatever Koin holds for FirebaseTracker instead of constructing a new tracker.
 */
val FirebaseTrackerDefinition: (Scope, ParametersHolder) -> Tracker = { scope, _ ->
    scope.get<FirebaseTracker>()
}
