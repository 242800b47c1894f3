package de.elnonix.lockscreen

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.multidex.MultiDexApplication

/**
 * MultiDex base Application Class that provides no app visibility events.
 */
public abstract class LockScreenMultiDexApplication : MultiDexApplication(), AppVisibilityListener {

    private val noOpCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    final override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(noOpCallbacks)
    }

    final override fun onTerminate() {
        unregisterActivityLifecycleCallbacks(noOpCallbacks)
        super.onTerminate()
    }

    final override val foregroundLiveData: LiveData<AppVisibilityEvent>?
        get() = null
}
