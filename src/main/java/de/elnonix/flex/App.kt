/*
 * Application entry point that starts crash reporting, then the Koin container with the app and
 * product modules, then the two trackers taken from that container.
 */
package de.elnonix.flex

import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.crashes.Crashes
import de.elnonix.flex.tracking.AdjustTracker
import de.elnonix.flex.tracking.Tracker
import de.elnonix.lockscreen.LockScreenApplication
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext

class App : LockScreenApplication() {

    /**
     * Both trackers are resolved lazily on first use, so they must not be read before startKoin
     * runs in onCreate.
     */
    private val adjustTracker: AdjustTracker by inject()
    private val tracker: Tracker by inject()

    override fun onCreate() {
        super.onCreate()

        // Started first, so a crash during the later setup steps is reported.
        AppCenter.start(this, Crashes::class.java)

        GlobalContext.startKoin {
            androidContext(this@App)
            modules(listOf(
                appModule,
                getProductModule()
            ))
        }

        tracker.start()
        adjustTracker.initialize(this)
    }

}
