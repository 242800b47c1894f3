package de.elnonix.lockscreen

/**
 * Kind of app lock; stored in the preferences as its ordinal.
 */
public enum class LockscreenType {
    NONE,
    PIN_LOCK,
    BIOMETRIC,
}
