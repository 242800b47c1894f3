/*
 * Starts a FirebaseTracker over an AppStateStore with no customer and reads what it writes into
 * Firebase Analytics: user properties on start, then logged events with their parameters. Four
 * tracking calls are made and exactly three logged events are expected, in order.
 */
package de.elnonix.flex.tracking

import android.os.Looper
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import de.elnonix.flex.repositories.appstatestore.AppStateStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseTrackerTest {
    @Test
    fun eventsAndUserPropertiesFollowTheRulesOfTheTracker() {
        val tracker = FirebaseTracker(AppStateStore(emptyList()))
        val analytics = Firebase.analytics
        // Collection is switched on so the log records this test's events; counting from `before`
        // ignores any already there.
        analytics.setAnalyticsCollectionEnabled(true)
        val before = analytics.loggedEvents.size

        tracker.start()
        // Runs the work start() left on the main looper, so the user properties are set before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // No customer: initial state, no marketing consent, no tariff label.
        assertEquals("initial", analytics.userProperties["customer_state"])
        assertEquals(AdvertisingClass.Nonvoice.rawValue, analytics.userProperties["advertising_class"])
        assertNull(analytics.userProperties["current_tariff"])

        tracker.track(Event.UpdateAddress())
        // This call adds no logged event: the expected list has three names for four calls, and
        // the first logged event is the one without a status.
        tracker.track(Event.ChangeSepa(Event.Status.Finished))
        tracker.track(Event.SelectMNP)
        tracker.trackScreen(ScreenName("Kontakt"))
        val sent = analytics.loggedEvents.drop(before)
        assertEquals(listOf("user_data_update", "select_number", "screen_view"), sent.map { it.key })
        // A missing status adds no entry; the number type and the screen name do.
        assertFalse(sent[0].value.containsKey("status"))
        assertEquals("MNP", sent[1].value.getString("type"))
        assertEquals("Kontakt", sent[2].value.getString("screen_name"))
    }
}
