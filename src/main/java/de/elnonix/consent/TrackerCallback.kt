package de.elnonix.consent

/**
 * Implemented by the host for each consent item: called with the user's choice whenever it is
 * applied (on apply() for the saved choice, and on every save).
 */
interface TrackerCallback {
    fun enableTracker(enabled: Boolean)
}
