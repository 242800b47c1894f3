/*
 * Stores a LocalAppState as a JSON string in the data store and decodes it on read. Because
 * encodeDefaults is on, fields left at their default values are still written.
 */
package de.elnonix.flex.repositories.settings

import de.elnonix.flex.models.appstate.LocalAppState
import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.persistence.StringDelegate

import kotlinx.serialization.json.Json

class AppStateSettingsRepositoryImpl(
    private val store: DataStoreImpl
) : AppStateSettingsRepository {

    private val json = Json { encodeDefaults = true }

    private var localAppStateString by StringDelegate(store, null)
    override fun clear() = store.clear()


    override fun saveLocalState(value: LocalAppState) {
        val stringifiedAppState = json.encodeToString(LocalAppState.serializer(), value)
        localAppStateString = stringifiedAppState
    }

    override fun getLocalState(): LocalAppState
        {
            return try {
                 // A missing string fails requireNotNull, and unreadable JSON fails decoding. Both
                 // are caught, so callers get a default LocalAppState() instead of an exception.
                 json.decodeFromString(LocalAppState.serializer(), requireNotNull(localAppStateString))
            } catch (e: Exception) {
                LocalAppState()
            }
        }
}
