/*
 * Builds the consent layer from an AdjustTracker, a FirebaseTracker and an AppStateStore with no
 * items, then checks its items and privacy link. It saves choices through the layer's interactor
 * and reads the effect in both the Adjust settings store and SDK and in Firebase Analytics
 * collection. Calling getConsentTracker a second time stands for the next app start and must apply
 * the saved choices again.
 */
package de.elnonix.flex.tracking

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import de.elnonix.consent.domain.ConsentItem
import de.elnonix.consent.domain.ConsentItemSetting
import de.elnonix.flex.persistence.DataStoreDelegate
import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.repositories.appstatestore.AppStateStore
import de.elnonix.flex.repositories.settings.AdjustTrackerSettingsRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentLayerInitializerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun consentChoicesSwitchAdjustAndFirebaseAndAreReplayedOnTheNextStart() {
        val store = AppStateStore(emptyList())
        val settings = AdjustTrackerSettingsRepositoryImpl(DataStoreImpl(DataStoreDelegate(app, "AdjustTracker.Settings")))
        val adjustTracker = AdjustTracker(settings, FlexAdjustEventFactory(store))
        // A lambda, so the same construction can run again later as a second start.
        val start = { ConsentLayerInitializer.getConsentTracker(app, adjustTracker, FirebaseTracker(store), store) }
        val consentTracker = start()
        // Exactly two items, Adjust before Firebase.
        assertEquals(listOf(ConsentItem.Id.adjust, ConsentItem.Id.firebase), consentTracker.items.map { it.id })
        assertEquals(store.state.appConfig.legal.privacy, consentTracker.privacyPolicyUrl)

        // Each item gets the adjust flag if it is the Adjust item and the firebase flag otherwise;
        // with the two items above that is one setting each.
        val choose = { adjust: Boolean, firebase: Boolean ->
            consentTracker.getInteractor(app).saveVendorSettings(consentTracker.items.map {
                ConsentItemSetting(it, if (it.id == ConsentItem.Id.adjust) adjust else firebase)
            })
        }
        choose(false, true)
        // Both the stored flag and the SDK must be off.
        assertFalse(settings.isEnabled() || Adjust.isEnabled())
        assertTrue(Firebase.analytics.isAnalyticsCollectionEnabled)

        choose(true, false)
        assertTrue(settings.isEnabled() && Adjust.isEnabled())
        assertFalse(Firebase.analytics.isAnalyticsCollectionEnabled)

        // The next start applies the saved choices again.
        adjustTracker.setTrackingEnabled(false)
        Firebase.analytics.setAnalyticsCollectionEnabled(true)
        start()
        assertTrue(settings.isEnabled() && Adjust.isEnabled())
        assertFalse(Firebase.analytics.isAnalyticsCollectionEnabled)
    }
}
