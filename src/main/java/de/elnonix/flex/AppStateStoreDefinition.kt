/*
 * Builds the AppStateStore from all AppStateStore.DataSource instances that Koin holds.
 */
package de.elnonix.flex

import de.elnonix.flex.repositories.appstatestore.AppStateStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * getAll gathers every definition bound to AppStateStore.DataSource; appModule binds four, so a
 * source without that bind is left out.
 */
val AppStateStoreDefinition: (Scope, ParametersHolder) -> AppStateStore = { scope: Scope, _ ->
    AppStateStore(scope.getAll(AppStateStore.DataSource::class))
}
