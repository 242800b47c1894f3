// Test setup only: Robolectric creates the Application before a test's rules run, and App's
// start-up singles open the Android Keystore, so the stand-in is installed before that.
package de.elnonix.flex.testing

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

class KeyStoreBeforeApp : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = AndroidKeyStoreStandIn.install()
}
