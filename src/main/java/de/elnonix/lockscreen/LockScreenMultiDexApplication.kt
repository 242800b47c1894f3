package de.elnonix.lockscreen

import androidx.lifecycle.LiveData
import androidx.multidex.MultiDexApplication

/**
 * MultiDex base Application Class that provides no app visibility events.
 */
public abstract class LockScreenMultiDexApplication : MultiDexApplication(), AppVisibilityListener {

    final override fun onCreate() {
        super.onCreate()
    }

    final override fun onTerminate() {
        super.onTerminate()
    }

    final override val foregroundLiveData: LiveData<AppVisibilityEvent>?
        get() = null
}
