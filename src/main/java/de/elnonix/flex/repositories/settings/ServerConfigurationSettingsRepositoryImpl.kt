/*
 * Persists serverConfigName as a nullable string in the data store.
 */
package de.elnonix.flex.repositories.settings

import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.persistence.StringDelegate

class ServerConfigurationSettingsRepositoryImpl(
    private val store: DataStoreImpl
) : ServerConfigurationSettingsRepository {

    override var serverConfigName: String? by StringDelegate(store, null)

    /**
     * This calls store.clear instead of setting only the name to null.
     */
    override fun clear() = store.clear()
}
