/*
 * Persists the user's tracker opt-in as a boolean in the data store. isEnabled reads it and
 * setEnabled overwrites it.
 */
package de.elnonix.flex.repositories.settings

import de.elnonix.flex.persistence.BooleanDelegate
import de.elnonix.flex.persistence.DataStoreImpl

class AdjustTrackerSettingsRepositoryImpl(
    store: DataStoreImpl
) : AdjustTrackerSettingsRepository {

    private var hasUserOptedIn: Boolean by BooleanDelegate(store)

    override fun isEnabled() = hasUserOptedIn

    override fun setEnabled(enabled: Boolean) {
        hasUserOptedIn = enabled
    }
}
