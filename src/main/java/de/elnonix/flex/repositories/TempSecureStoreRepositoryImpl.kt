package de.elnonix.flex.repositories

import de.elnonix.flex.persistence.EncryptedDataStoreImpl
import de.elnonix.flex.persistence.EncryptedStringDelegate

/***
 *  Repository for managing sensitive, volatile temp data, like
 *  passwords, credentials and other similar temporary values.
 ***/
class TempSecureStoreRepositoryImpl(
    private val dataStore: EncryptedDataStoreImpl,
):
    TempSecureStoreRepository {

    /**
     * Each property gets its own delegate instance, all backed by the one dataStore.
     */
    private val emailDelegate = EncryptedStringDelegate(dataStore)
    private val passwordDelegate = EncryptedStringDelegate(dataStore)
    private val usernameDelegate = EncryptedStringDelegate(dataStore)


    /**
     * Delegated properties have no backing field here; every read and write goes through its
     * delegate.
     */
    override var email by emailDelegate
    override var password by passwordDelegate
    override var username by usernameDelegate

    override fun clear() {
        // Clearing goes to the shared store, not through the three delegates.
        dataStore.clearAll()
    }
}
