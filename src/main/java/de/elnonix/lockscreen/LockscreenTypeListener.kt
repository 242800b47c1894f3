package de.elnonix.lockscreen

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

/**
 * LockscreenTypeListener listens to changes of the lockscreen type in the shared preferences
 * and sends the new LockscreenType to the given `ProducerScope`.
 */
class LockscreenTypeListener(
    private val producerScope: ProducerScope<LockscreenType>,
    private val preferences: SharedPreferences
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Changes to other keys are ignored.
        when (key) {
            "key_lockscreen_type" -> {
                // The stored int is used as an index into the enum, so a value outside its range
                // throws. A missing key gives NONE. The value is read from the constructor's
                // preferences, not from the callback's argument.
                val lockscreenType = LockscreenType.values()[
                    preferences.getInt(
                        "key_lockscreen_type",
                        LockscreenType.NONE.ordinal
                    )
                ]
                producerScope.trySend(lockscreenType)
            }
            else -> {
            }
        }
    }
}
