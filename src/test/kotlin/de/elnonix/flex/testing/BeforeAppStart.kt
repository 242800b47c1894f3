// Test setup only: Robolectric creates the Application (App starts Koin, and its start-up singles
// open the Android Keystore) before a test's rules run; this runs before that in every test.
package de.elnonix.flex.testing

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

class BeforeAppStart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // Koin's context is static: a previous test's App may have left it started.
        stopKoin()
        AndroidKeyStoreStandIn.install()
        // The App fetches the remote config on start, before AppTestRule sets the stand-in's address:
        // that first fetch stays on this machine.
        if (System.getProperty("de.elnonix.reco.url") == null) System.setProperty("de.elnonix.reco.url", "http://127.0.0.1:9/")
    }
}
