/*
 * Declares a key-value store of Booleans and nullable Strings with per-call defaults, clearing and
 * key listing.
 */
package de.elnonix.flex.persistence

interface KeyValueStore {
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun putString(key: String, value: String?)
    fun getString(key: String, defaultValue: String?): String?
    fun clear()
    fun getKeys(): List<String>
}
