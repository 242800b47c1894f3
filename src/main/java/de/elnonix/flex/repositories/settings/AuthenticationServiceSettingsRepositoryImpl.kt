/*
 * Each login field is its own store-backed delegate, and the string fields default to null.
 */
package de.elnonix.flex.repositories.settings

import de.elnonix.flex.persistence.BooleanDelegate
import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.persistence.StringDelegate

class AuthenticationServiceSettingsRepositoryImpl(
    store: DataStoreImpl
) : AuthenticationServiceSettingsRepository {

    override var customerId: String? by StringDelegate(store, null)

    override var email: String? by StringDelegate(store, null)

    override var lastLoginUsername: String? by StringDelegate(store, null)

    override var didMigrateToLastUserName: Boolean by BooleanDelegate(store)
        /**
         * With a private setter, the flag can only be changed through
         * markDidMigrateToLastUserName, which sets it to true. Nothing here sets it back to false.
         */
        private set

    override fun markDidMigrateToLastUserName() {
        didMigrateToLastUserName = true
    }
}
