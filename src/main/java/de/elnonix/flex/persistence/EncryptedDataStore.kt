/*
 * Declares reading and writing strings per key, and clearing everything stored.
 */
package de.elnonix.flex.persistence

interface EncryptedDataStore {
    fun getEncryptedString(key: String): String?
    fun putEncryptedString(key: String, value: String?)
    fun clearAll()
}
