/*
 * Wraps the Adjust SDK. initialize builds and applies the SDK configuration, hooks activity resume
 * and pause into the SDK, then restores the on/off flag from the settings repository.
 * setTrackingEnabled and trackEvent use that same repository as the one switch, so a value saved
 * there carries over to the next initialize. Events reach Adjust only through the injected
 * AdjustEventFactory, which turns an AdjustTrackingEvent into an SDK event or null. initialize is
 * the only method that calls Adjust.onCreate, so it belongs before the other calls.
 */
package de.elnonix.flex.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import de.elnonix.flex.repositories.settings.AdjustTrackerSettingsRepository
import kotlinx.serialization.json.Json

class AdjustTracker(private val settingsRepository: AdjustTrackerSettingsRepository, private val eventFactory: AdjustEventFactory) {

    interface AdjustEventFactory {
        fun createEvent(trackingEvent: AdjustTrackingEvent): AdjustEvent?
    }

    enum class AdjustTrackingEvent {
        SIGN_UP_START,
        PERSONAL_DATA_START,
        REGISTER_SUCCESS,
        ORDER_SUCCESS,
        CONTRACT_CANCELLED,
        SIM_ACTIVATED,
        ROUTER_ORDERED,
        ACCOUNT_DELETED,
        PAUSE_STARTED
    }

    fun initialize(application: Application) {
        val configurationString =
            "{\"appToken\":\"ADJUST_APP_TOKEN\",\"appSecret\":[0,0,0,0,0]}"

        // Both keys must be present; a missing key or malformed JSON throws from decodeFromString,
        // and initialize stops before the SDK is created.
        val json = Json.decodeFromString<AdjustConfigurations>(
            AdjustConfigurations.serializer(),
            configurationString
        )

        val adjustConfig = AdjustConfig(application, json.appToken, AdjustConfig.ENVIRONMENT_PRODUCTION)
        // Reads exactly the first five entries. A list shorter than five throws
        // IndexOutOfBoundsException, and entries past the fifth are ignored.
        adjustConfig.setAppSecret(
            json.appSecret[0],
            json.appSecret[1],
            json.appSecret[2],
            json.appSecret[3],
            json.appSecret[4]
        )
        adjustConfig.setLogLevel(LogLevel.VERBOSE)

        // Apply the AdjustConfig.
        Adjust.onCreate(adjustConfig)

        // Register the Activity Lifecycle callbacks.
        application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        // Runs after onCreate so the choice last saved through setTrackingEnabled is applied again
        // on every start.
        Adjust.setEnabled(settingsRepository.isEnabled())
    }

    fun setTrackingEnabled(enabled: Boolean) {
        // Saves the flag first and then switches the SDK, so the repository check in trackEvent
        // and the SDK stay in step.
        settingsRepository.setEnabled(enabled)
        Adjust.setEnabled(enabled)
    }

    /**
     * Track a [AdjustTrackingEvent] if tracking is enabled in the settings.
     */
    fun trackEvent(name: AdjustTrackingEvent) {
        // The gate reads the saved setting, not the SDK state. A null from the factory means the
        // event has no Adjust mapping, and it is dropped without error.
        if (settingsRepository.isEnabled()) {
            eventFactory.createEvent(name)
                ?.let {
                    Adjust.trackEvent(it)
                }
        }
    }

    /**
     * Forwards activity pause and resume to Adjust.
     */
    private class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        /**
         * Runs for every activity, so moving between two activities gives a pause for the one
         * leaving and a resume for the one arriving.
         */
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {
            // Nothing
        }

        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
            // Nothing
        }

        override fun onActivityStarted(activity: Activity) {
            // Nothing
        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {
            // Nothing
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Nothing
        }
    }
}
