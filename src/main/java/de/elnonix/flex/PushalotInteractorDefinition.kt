package de.elnonix.flex

import de.elnonix.flex.interactors.PushalotInteractor
import de.elnonix.flex.repositories.PushalotApiRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Shares the "AppIoScope" scope. The qualifier must match exactly, because an unqualified
 * CoroutineScope lookup would not find it.
 */
val PushalotInteractorDefinition: (Scope, ParametersHolder) -> PushalotInteractor = { scope: Scope, _ ->
    PushalotInteractor(
        scope.get<AppStateProvider>(),
        scope.get<CoroutineScope>(named("AppIoScope")),
        scope.get<PushalotApiRepository>(),
    )
}
