/*
 * Builds a CompoundTracker from the trackers resolved in Koin.
 */
package de.elnonix.flex

import de.elnonix.flex.tracking.CompoundTracker
import de.elnonix.flex.tracking.Tracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The list always holds exactly one element: the instance registered for Tracker, which appModule
 * supplies through FirebaseTrackerDefinition.
 */
val CompoundTrackerDefinition: (Scope, ParametersHolder) -> CompoundTracker = { scope, _ ->
    val trackers = listOf(scope.get<Tracker>())
    CompoundTracker(trackers)
}
