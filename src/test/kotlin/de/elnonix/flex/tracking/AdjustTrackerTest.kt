/*
 * Checks that AdjustTracker passes an event to the Adjust SDK only when tracking is enabled in the
 * settings store at the moment of the call and the event factory returns an event for it. The
 * tracker and its settings are built by hand over a DataStore, and the factory returns null for
 * PAUSE_STARTED.
 */
package de.elnonix.flex.tracking

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import de.elnonix.flex.persistence.DataStoreDelegate
import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.repositories.settings.AdjustTrackerSettingsRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdjustTrackerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun eventsGoToAdjustOnlyWhileTrackingIsEnabled() {
        val settings = AdjustTrackerSettingsRepositoryImpl(DataStoreImpl(DataStoreDelegate(app, "AdjustTracker.Settings")))
        val tracker = AdjustTracker(settings, object : AdjustTracker.AdjustEventFactory {
            override fun createEvent(trackingEvent: AdjustTracker.AdjustTrackingEvent) =
                if (trackingEvent == AdjustTracker.AdjustTrackingEvent.PAUSE_STARTED) null else AdjustEvent(trackingEvent.name)
        })
        tracker.initialize(app)
        // Sent events may already be in the list, so only those after this count are compared.
        val before = Adjust.getSentEvents().size

        tracker.setTrackingEnabled(true)
        // Switched off in the store only: the tracker's own check drops the event.
        settings.setEnabled(false)
        tracker.trackEvent(AdjustTracker.AdjustTrackingEvent.SIGN_UP_START)
        // Re-enabling writes the flag back to the store, which is what the last assertion reads.
        tracker.setTrackingEnabled(true)
        // The factory returns null for this event, so nothing reaches Adjust.
        tracker.trackEvent(AdjustTracker.AdjustTrackingEvent.PAUSE_STARTED)
        tracker.trackEvent(AdjustTracker.AdjustTrackingEvent.ORDER_SUCCESS)

        // Exactly one event is expected. Its token is the enum name, because the factory builds
        // AdjustEvent(trackingEvent.name).
        assertEquals(listOf("ORDER_SUCCESS"), Adjust.getSentEvents().drop(before).map { it.eventToken })
        assertTrue(settings.isEnabled())
    }
}
