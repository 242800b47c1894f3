package de.elnonix.consent.tcf

/**
 * The special features of the IAB TCF v2, which need the user's explicit opt-in.
 */
enum class SpecialFeature(val value: Int) {
    PRECISE_GEOLOCATION(1),
    SCAN_DEVICE_CHARACTERISTICS(2),
}
