package de.elnonix.lockscreen

/**
 * Whether biometrics can be used for the app lock on this device.
 */
public enum class BiometricsAvailability {
    AVAILABLE,
    NOT_ENROLLED,
    NOT_AVAILABLE,
}
