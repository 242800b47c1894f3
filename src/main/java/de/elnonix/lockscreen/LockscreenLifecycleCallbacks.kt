package de.elnonix.lockscreen

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData

internal class LockscreenLifecycleCallbacks(
    private val liveData: MutableLiveData<AppVisibilityEvent>,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is PinLockActivity) {
            activityState = ActivityState.CREATED
        }
        // Prevent lockscreen activities and activities that set the lockscreen config to trigger
        // the lockscreen activity again. This helps prevent double-showing the lock screen.
        if (activity !is PinLockActivity &&
            activity !is SetPinLockActivity &&
            activityState == ActivityState.STOPPED &&
            !visibilityEventSent
        ) {
            liveData.postValue(AppVisibilityEvent(true))
            visibilityEventSent = true
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is PinLockActivity) {
            activityState = ActivityState.DESTROYED
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity is PinLockActivity) {
            activityState = ActivityState.PAUSED
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is PinLockActivity) {
            activityState = ActivityState.RESUMED
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity is PinLockActivity) {
            activityState = ActivityState.STARTED
            // Reset visibility event sent after lockscreen has been started.
            // So that the event can be sent again when something leads to start the lockscreen
            visibilityEventSent = false
        }
        startedActivityCount++
        // Only show lockscreen if the config is not being changed to avoid double showing
        if (startedActivityCount == 1 && !configurationChanging) {
            when {
                // Request the lock screen if the lockscreen activity is stopped or destroyed
                activityState == ActivityState.STOPPED || activityState == ActivityState.DESTROYED -> {
                    liveData.postValue(AppVisibilityEvent(true))
                    visibilityEventSent = true
                }
                else -> {}
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is PinLockActivity) {
            activityState = ActivityState.STOPPED
        }
        configurationChanging = activity.isChangingConfigurations
        startedActivityCount--
        if (startedActivityCount == 0 && !configurationChanging) {
            liveData.postValue(AppVisibilityEvent(false))
        }
    }

    private var configurationChanging = false
    private var startedActivityCount = 0
    private var visibilityEventSent = false
    private var activityState: ActivityState = ActivityState.DESTROYED

    enum class ActivityState {
        DESTROYED,
        CREATED,
        STARTED,
        RESUMED,
        PAUSED,
        STOPPED,
    }
}
