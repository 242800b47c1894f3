/*
 * Builds a FirebaseTracker from the AppStateStore resolved out of the Koin scope and passes it by
 * the name store.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.appstatestore.AppStateStore
import de.elnonix.flex.tracking.FirebaseTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class FirebaseTrackerFactory : Function2<Scope, ParametersHolder, Any> {
  override fun invoke(
    scope: Scope,
    params: ParametersHolder
  ): FirebaseTracker {
    // The concrete AppStateStore type is requested here, not the AppStateProvider type that the
    // view model factories resolve.
    val appStateStore: AppStateStore =
      KoinLookup.get(scope, "\$this\$single", params, "it", AppStateStore::class.java, null, null) as AppStateStore
    return FirebaseTracker(store = appStateStore)
  }
}
