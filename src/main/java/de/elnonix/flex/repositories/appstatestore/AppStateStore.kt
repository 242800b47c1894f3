/*
 * Keeps one AppState in a MutableStateFlow, built by folding the data sources in priority order
 * and then applying named patches. The sources are started once at construction and receive the
 * shared flow and the locked mutate callback. All writes go through one mutex, so running the
 * block, applying the patches and emitting happen as one step. Adding or removing a patch rebuilds
 * the state from the sources, not from the current value.
 */
package de.elnonix.flex.repositories.appstatestore

import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.CustomerState
import de.elnonix.flex.models.appstate.LocalAppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AppStateStore(sources: List<DataSource>) : AppStateProvider {

    interface DataSource {
        fun start(
            scope: CoroutineScope,
            flow: MutableStateFlow<AppState>,
            mutate: suspend (suspend (AppState) -> AppState) -> Unit,
        )
        val priority: Int
        fun apply(state: AppState): AppState
    }

    private val mutex = Mutex()

    /**
     * Sources with higher priority run first in computeState, so a source with lower priority can
     * overwrite their fields.
     */
    private val dataSources: List<DataSource> = sources.sortedByDescending { it.priority }

    private val patches = mutableMapOf<String, AppStatePatch>()

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Must stay declared after dataSources, because computeState reads that list while this field
     * is initialized.
     */
    private val flow = MutableStateFlow(computeState())

    private fun computeState(): AppState {
        var result = AppState()
        for (source in dataSources) result = source.apply(result)
        return result
    }

    // Runs block on the current state, then applies every registered patch before publishing the result.
    private suspend fun mutateAppState(block: suspend AppState.() -> AppState) = mutex.withLock {
        var newState = block(state)
        // mutableMapOf keeps insertion order, so patches apply oldest first, and a replaced name
        // keeps its first position.
        patches.values.forEach { newState = it.apply(newState) }
        flow.emit(newState)
    }

    init {
        for (source in dataSources) source.start(scope, flow, ::mutateAppState)
    }


    override fun hasState(id: String) = patches.containsKey(id)

    override suspend fun updateState(update: (state: AppState) -> AppState) {
        mutateAppState { update(this) }
    }

    override suspend fun mutateLocalState(transform: LocalAppState.() -> LocalAppState) {
        mutateAppState { copy(localState = localState.transform()) }
    }

    override suspend fun loadState(id: String) {
        // The lock is released before mutateAppState because Mutex is not reentrant, and nesting
        // withLock would suspend forever.
        mutex.withLock { patches.remove(id) }
        mutateAppState { computeState() }
    }

    override val state: AppState get() = flow.value

    override val stateFlow: MutableStateFlow<AppState> get() = flow

    override suspend fun applyPatch(patch: AppStatePatch) {
        mutex.withLock { patches[patch.name] = patch }
        mutateAppState { computeState() }
    }

    suspend fun clean() = mutex.withLock {
        // Patches are not reapplied to this reset state.
        flow.emit(state.copy(localState = LocalAppState(), customerState = CustomerState()))
    }

    val stateHolder: MutableStateFlow<AppState> get() = flow

}
