package de.elnonix.lockscreen

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Base Application Class that publishes app visibility events used to show the lock screen.
 * Subclasses overriding onCreate() must call super.onCreate() so the lifecycle callbacks are registered.
 */
public abstract class LockScreenApplication : Application(), AppVisibilityListener {

    private val foregroundState = MutableLiveData<AppVisibilityEvent>()
    private val lifecycleCallbacks = LockscreenLifecycleCallbacks(foregroundState)

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    final override fun onTerminate() {
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        super.onTerminate()
    }

    final override val foregroundLiveData: LiveData<AppVisibilityEvent>
        get() = foregroundState
}
