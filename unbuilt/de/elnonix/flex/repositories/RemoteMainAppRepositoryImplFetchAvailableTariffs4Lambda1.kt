/*
 * Arity-one state update that returns a copy of LocalAppState with availableTariffCount set to the
 * count captured at construction. For example, if constructed with 3, it sets 3 for every state
 * passed in.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.LocalAppState
import kotlin.jvm.internal.Lambda

private class RemoteMainAppRepositoryImplFetchAvailableTariffs4Lambda1(
        private val tariffCount: Int
) : Lambda<LocalAppState>(1), Function1<LocalAppState, LocalAppState> {

    override fun invoke(state: LocalAppState): LocalAppState {
        return state.copy(
                availableTariffCount = tariffCount,
        )
    }
}
