/*
 * Declares access to the app state: read it directly or as a flow, replace it through update
 * functions, change only the local part, load stored state by key and apply named patches.
 */
package de.elnonix.flex.repositories.appstatestore

import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.LocalAppState
import kotlinx.coroutines.flow.MutableStateFlow

interface AppStateProvider {

    fun hasState(key: String): Boolean

    suspend fun updateState(update: (state: AppState) -> AppState)

    suspend fun mutateLocalState(transform: LocalAppState.() -> LocalAppState)

    val state: AppState

    val stateFlow: MutableStateFlow<AppState>

    suspend fun loadState(key: String)

    suspend fun applyPatch(patch: AppStatePatch)
}

/**
 * The current state, for callers that read it as a call.
 */
fun AppStateProvider.getState(): AppState = state
