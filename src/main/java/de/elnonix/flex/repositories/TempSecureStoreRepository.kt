package de.elnonix.flex.repositories

/**
 * Credentials of an unconfirmed sign-up, kept until it is confirmed.
 */
interface TempSecureStoreRepository {
    fun clear()

    var email: String?
    var username: String?
    var password: String?
}
