/*
 * Keeps strings and booleans in a Jetpack DataStore of preferences behind the synchronous
 * KeyValueStore interface. Each method blocks the calling thread with runBlocking while a
 * Dispatchers.Default coroutine either edits the store or reads the first snapshot of its data
 * flow. A null string is written as a sentinel and turned back into null when read. The boolean
 * and string reads turn an IOException into empty preferences, so the caller's default is
 * returned.
 */
package de.elnonix.flex.persistence

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.protobuf.Value
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class DataStoreDelegate(
    context: Context,
    prefsName: String
) : KeyValueStore {
    /**
     * Calls default only when the key is absent; a stored sentinel is returned as is and mapped
     * back to null in getString.
     */
    private fun <T> Preferences.getOrElse(key: Preferences.Key<T>, default: () -> T) = get(key) ?: default()

    /**
     * On first access, SharedPreferencesMigration copies the entries of the SharedPreferences file
     * with the same name into the new store.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = prefsName,
        produceMigrations = { context -> listOf(SharedPreferencesMigration(context, prefsName)) }
    )

    /**
     * Resolved once at construction, so every method works on this same instance.
     */
    private val dataStore: DataStore<Preferences> = context.dataStore

    // Sentinel stored in place of a null string value
    private val nullValueName = Value.getDefaultInstance().nullValue.name

    override fun putString(key: String, value: String?) {
        val preferenceKey = stringPreferencesKey(key)
        val valueOrNullValue = value ?: nullValueName
        // Returns only after the edit has been written, so a following read sees the new value.
        runBlocking {
            withContext(Dispatchers.Default) {
                dataStore.edit { settings ->
                    settings[preferenceKey] = valueOrNullValue
                }
            }
        }
    }

    override fun getBoolean(key: String, default: Boolean): Boolean {
        val preferenceKey = booleanPreferencesKey(key)
        return runBlocking {
            withContext(Dispatchers.Default) {
                dataStore.data
                    .catch {
                        // Only an IOException falls back to empty preferences, so the default is
                        // returned; any other error reaches the caller.
                        if (it is IOException) {
                            emit(emptyPreferences())
                        } else {
                            throw it
                        }
                    }
                    .map { preferences ->
                        preferences.getOrElse(preferenceKey) { default }
                    }.first()
            }
        }
    }

    override fun clear() {
        runBlocking {
            withContext(Dispatchers.Default) {
                dataStore.edit { preferences ->
                    preferences.clear()
                }
            }
        }
    }

    /**
     * Returns the names of keys of every type; firstOrNull gives null only if the flow ends
     * without emitting, and that becomes an empty list.
     */
    override fun getKeys(): List<String> = runBlocking {
        return@runBlocking withContext(Dispatchers.Default) {
            dataStore.data
                .map { preferences ->
                    preferences.asMap().keys
                }.firstOrNull()
        }
    }?.map {
        it.name
    } ?: emptyList()

    override fun getString(key: String, default: String?): String? {
        val preferenceKey = stringPreferencesKey(key)
        // Example: with the key absent, default null falls back to the sentinel and becomes null
        // below, while default "x" is returned as "x".
        val defaultOrNullValue = default ?: nullValueName
        val value = runBlocking {
            withContext(Dispatchers.Default) {
                dataStore.data
                    .catch {
                        if (it is IOException) {
                            emit(emptyPreferences())
                        } else {
                            throw it
                        }
                    }
                    .map { preferences ->
                        preferences.getOrElse(preferenceKey) { defaultOrNullValue }
                    }.first()
            }
        }
        // Any value equal to the sentinel text, whether stored or the default, reads back as null.
        return if (value != nullValueName) value else null
    }

    override fun putBoolean(key: String, value: Boolean) {
        val preferenceKey = booleanPreferencesKey(key)
        runBlocking {
            withContext(Dispatchers.Default) {
                dataStore.edit { preferences ->
                    preferences[preferenceKey] = value
                }
            }
        }
    }

    companion object {
    }
}
