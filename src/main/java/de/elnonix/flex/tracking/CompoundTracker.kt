/*
 * Sends each Tracker call on to all wrapped trackers in list order. An exception from one tracker
 * skips the trackers after it.
 */
package de.elnonix.flex.tracking

class CompoundTracker(private val trackers: List<Tracker>) : Tracker {
    override fun start() {
        trackers.forEach { it.start() }
    }

    override fun trackScreen(screenName: ScreenName) {
        trackers.forEach { it.trackScreen(screenName) }
    }

    override fun track(event: Event) {
        trackers.forEach { it.track(event) }
    }
}
