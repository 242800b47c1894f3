/*
 * Keeps the lock settings in a private SharedPreferences file: the PIN code as a string, the lock
 * type as an enum ordinal, and two retry counters. Writes use apply(), so they reach disk
 * asynchronously but are visible at once to reads through the same preferences. lockTypeFlow turns
 * preference changes into a cold flow that first emits the current type.
 */
package de.elnonix.lockscreen

import android.content.Context
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

internal class LockscreenPreferences(context: Context) {

    private val sharedPrefs = context.getSharedPreferences(LOCKSCREEN_PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Null when no code has been stored, and again after clearLockscreenCode.
     */
    val lockscreenCode: String?
        get() = sharedPrefs.getString(KEY_LOCKSCREEN_CODE, null)

    fun setLockscreenCode(code: String) {
        sharedPrefs.edit().putString(KEY_LOCKSCREEN_CODE, code).apply()
    }

    fun clearLockscreenCode() {
        sharedPrefs.edit().remove(KEY_LOCKSCREEN_CODE).apply()
    }

    /**
     * Each collector gets its own listener, which is registered after the first emission and
     * unregistered by awaitClose when collection ends.
     */
    val lockTypeFlow: Flow<LockscreenType> = channelFlow {
        // A missing key falls back to NONE's ordinal, so a fresh install emits
        // LockscreenType.NONE.
        trySend(LockscreenType.values()[sharedPrefs.getInt(KEY_LOCKSCREEN_TYPE, LockscreenType.NONE.ordinal)])
        val callback = LockscreenTypeListener(this, sharedPrefs)
        sharedPrefs.registerOnSharedPreferenceChangeListener(callback)

        awaitClose { sharedPrefs.unregisterOnSharedPreferenceChangeListener(callback) }
    }

    val lockType: Int
        get() = sharedPrefs.getInt(KEY_LOCKSCREEN_TYPE, LockscreenType.NONE.ordinal)

    fun setLockType(type: Int) {
        sharedPrefs.edit().putInt(KEY_LOCKSCREEN_TYPE, type).apply()
    }

    /**
     * Defaults to 3 until setMaxTries has been called.
     */
    val maxTries: Int
        get() = sharedPrefs.getInt(KEY_LOCKSCREEN_MAX_TRIES, 3)

    fun setMaxTries(maxTries: Int) {
        sharedPrefs.edit().putInt(KEY_LOCKSCREEN_MAX_TRIES, maxTries).apply()
    }

    /**
     * Also defaults to 3 when never written, matching the default of maxTries.
     */
    val tries: Int
        get() = sharedPrefs.getInt(KEY_LOCKSCREEN_TRIES, 3)

    fun setTries(tries: Int) {
        sharedPrefs.edit().putInt(KEY_LOCKSCREEN_TRIES, tries).apply()
    }

    companion object {
        private const val LOCKSCREEN_PREFS_NAME = "lockscreen_prefs"
        private const val KEY_LOCKSCREEN_CODE = "key_lockscreen_code"
        private const val KEY_LOCKSCREEN_TYPE = "key_lockscreen_type"
        private const val KEY_LOCKSCREEN_MAX_TRIES = "key_lockscreen_max_tries"
        private const val KEY_LOCKSCREEN_TRIES = "key_lockscreen_tries"
    }
}
