/*
 * Exercises the debug menu with a build configuration that enables it; the menu opens on a long
 * press near the screen's top left. AppTestRule runs inside a RuleChain whose outer rule first
 * registers a debug BuildConfigProvider in Koin, so the app starts with the menu available. The
 * tests switch the server environment, copy the signed-in customer's id to the clipboard and read
 * a logged FAQ exchange. The chosen environment persists in settings, so the switch test resets it
 * and notifies listeners before it ends.
 */
package de.elnonix.flex.views.screens

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import de.elnonix.flex.App
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.network.ServerConfigProvider
import de.elnonix.flex.repositories.settings.ServerConfigurationSettingsRepository
import de.elnonix.flex.testing.AppTestRule
import de.elnonix.flex.testing.signInWithoutCustomer
import de.elnonix.flex.util.BuildConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The debug menu of a build that enables it: environment switch, copied ids, network log. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class DebugTest {
    /**
     * Not a rule on its own: the chain below runs it after the Koin module is loaded.
     */
    private val app = AppTestRule()

    /** A debug build's configuration, in place before MainActivity starts. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                // Loaded before base.evaluate() starts the inner app rule, so whatever the app
                // resolves during startup gets this BuildConfigProvider.
                loadKoinModules(module { single { BuildConfigProvider(isDebug = true, shouldEnableDebugMenu = true) } })
                base.evaluate()
            }
        }
    }).around(app)

    /**
     * Here matching is always by substring, so a text counts even when it is only part of a node's
     * text.
     */
    private fun waitForText(text: String) =
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** A long press at the top left of a screen opens the debug menu. */
    private fun openDebugMenu() {
        // Converts 60 by 30 dp to pixels with the touch scope's density and long-presses there. On
        // the 411 dp wide screen set in @Config, that point lies near the top left.
        app.compose.onRoot().performTouchInput { longClick(Offset(60.dp.toPx(), 30.dp.toPx())) }
        waitForText("Debugging Menu")
    }

    @Test
    fun theEnvironmentSwitchChoosesTheServerConfiguration() {
        waitForText("Willkommen")
        app.compose.onNodeWithText("Anmelden").performClick()
        waitForText("Passwort vergessen?")
        openDebugMenu()

        app.compose.onNodeWithText("PROD").performScrollTo().performClick()
        app.compose.onNodeWithText("TEST").performClick()
        app.compose.waitForIdle()
        // After TEST is picked, the provider's resolved configuration must be named flex-test.
        assertEquals("flex-test", GlobalContext.get().get<ServerConfigProvider>().resolveConfiguration().name)
        // the choice outlives the app: this and later tests use the stand-in again
        GlobalContext.get().get<ServerConfigurationSettingsRepository>().serverConfigName = null
        // Listeners are told of the reset in the same way as for the menu's choice.
        GlobalContext.get().get<ServerConfigProvider>().notifyListeners()
    }

    @Test
    fun signedInTheMenuCopiesTheCustomerIdAndKeepsTheEnvironment() {
        signInWithoutCustomer("debug2")
        waitForText("Kontakt")
        app.compose.onNodeWithText("Kontakt").performClick()
        waitForText("Abmelden")
        // The null-safe reads give null when there is no customer, and the expected label would
        // then read "Customer ID: null".
        val customerId = GlobalContext.get().get<AppStateProvider>().state.customerState.customer?.id?.value
        openDebugMenu()

        app.compose.onNodeWithText("Customer ID: $customerId").performClick()
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)
        // The clipboard's first item must hold exactly the id the label showed.
        assertEquals(customerId, clipboard.primaryClip!!.getItemAt(0).text)
        // While signed in, the environment choice can't be changed.
        app.compose.onNodeWithText("PROD").performScrollTo().assertIsNotEnabled()
    }

    @Test
    fun theNetworkLogShowsAnExchangeWithItsResponse() {
        waitForText("Willkommen")
        app.compose.onNodeWithText("Häufige Fragen").performClick()
        waitForText("SIM-Karte")
        openDebugMenu()

        app.compose.onNodeWithText("View Network Logs").performScrollTo().performClick()
        waitForText("Netzwerk-Log")
        // Several entries may carry the FAQ label, so the first one is opened, and its Response
        // section must contain the FAQ text loaded earlier.
        app.compose.onAllNodesWithText("FAQ").onFirst().performClick()
        waitForText("Request")
        app.compose.onNodeWithText("Response").performClick()
        waitForText("Wie aktiviere ich meine SIM-Karte?")
    }
}
