/*
 * Wires PushalotInteractor to app state and to the Pushalot API repository through their interface
 * types.
 */
package de.elnonix.flex

import de.elnonix.flex.interactors.PushalotInteractor
import de.elnonix.flex.repositories.PushalotApiRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both lookups use interfaces, so they reach the AppStateStore and PushalotApiRepositoryImpl
 * singles through the binds in appModule.
 */
val PushalotInteractorDefinition: (Scope, ParametersHolder) -> PushalotInteractor = { scope: Scope, _ ->
    PushalotInteractor(
        scope.get<AppStateProvider>(),
        scope.get<PushalotApiRepository>(),
    )
}
