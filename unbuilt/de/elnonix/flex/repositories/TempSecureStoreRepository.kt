package de.elnonix.flex.repositories

/**
 * Only username and password can be read back; email is write-only.
 */
interface TempSecureStoreRepository {
    fun clear()

    fun setEmail(email: String)
    fun setUsername(username: String)
    fun setPassword(password: String)
    fun getUsername2(): String
    fun getPassword2(): String
}
