/*
 * Builds the app's consent-layer tracker and ties each consent decision to one tracking backend.
 * The Adjust callback goes through AdjustTracker.setTrackingEnabled, so that choice is also saved
 * in its settings repository. The Firebase callback logs the change and switches Analytics
 * collection directly. TCF is turned off, and the privacy policy link is read from the app state
 * at the time of configuration.
 */
package de.elnonix.flex.tracking

import android.content.Context
import android.util.Log
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import de.elnonix.consent.ConsentTracker
import de.elnonix.consent.TrackerCallback
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.appstatestore.getState

object ConsentLayerInitializer {
    @JvmStatic
    fun getConsentTracker(
        context: Context,
        adjustTracker: AdjustTracker,
        firebaseTracker: FirebaseTracker,
        appStateProvider: AppStateProvider
    ): ConsentTracker {
        // The second configure argument comes from a boolean resource looked up by its numeric id.
        // The final apply() closes the builder chain and returns the ConsentTracker.
        return ConsentTracker.configure(context, context.resources.getBoolean(2131034120))
            .setEnableTCF(false)
            .setPrivacyPolicy(appStateProvider.getState().appConfig.legal.privacy)
            .addAdjustTracker(object : TrackerCallback {
                override fun enableTracker(enabled: Boolean) {
                    adjustTracker.setTrackingEnabled(enabled)
                }
            })
            .addFirebaseTracker(object : TrackerCallback {
                override fun enableTracker(enabled: Boolean) {
                    Log.d("FirebaseTracker", "Firebase tracking is now " + if (enabled) "enabled" else "disabled")
                    Firebase.analytics.setAnalyticsCollectionEnabled(enabled)
                }
            })
            .apply()
    }
}
