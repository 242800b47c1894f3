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
    private var email by emailDelegate
    private var password by passwordDelegate
    private var username by usernameDelegate

    override fun clear() {
        // Clearing goes to the shared store, not through the three delegates.
        dataStore.clearAll()
    }

    override fun setEmail(email: String) {
        this.email = email
    }
    override fun setUsername(username: String) {
        this.username = username
    }
    override fun setPassword(password: String) {
        this.password = password
    }

    override fun getUsername2(): String {
        return this.username
    }
    override fun getPassword2(): String {
        return this.password
    }
}
