/*
 * Checks the app-lock settings and the lock itself under Robolectric. A helper signs a user in and
 * writes a customer with product "102" in a given state into the server's store. With "ORDERED",
 * the contact tab offers the security entry, whose PIN item starts SetPinLockActivity; with
 * "CREATED", it does not. The last test stores a PIN, then checks that the window is secured and
 * that the lock starts once on return.
 */
package de.elnonix.flex.views.screens

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import de.elnonix.flex.App
import de.elnonix.flex.testing.AppTestRule
import de.elnonix.flex.testing.signInWithoutCustomer
import de.elnonix.lockscreen.LockscreenType
import de.elnonix.lockscreen.PinLockActivity
import de.elnonix.lockscreen.SetPinLockActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The security screen (app lock settings), offered to customers whose line has been ordered, and the lock it sets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class SecurityTest {
    @get:Rule
    val app = AppTestRule()

    /** Signs up and in; the backend then holds the customer with a flex product in [productState]. */
    private fun signedInCustomer(name: String, productState: String) = runBlocking {
        val user = signInWithoutCustomer(name)
        // Both writes run under the store's monitor, so code that also locks the store sees the
        // customer and its product together.
        synchronized(app.server.store) {
            app.server.store.createCustomer(user)
            app.server.store.addCustomerProduct(user, "102").state = productState
        }
    }

    private fun waitForText(text: String) =
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theSecurityScreenSetsAPinLock() {
        signedInCustomer("sec1", "ORDERED")
        waitForText("Kontakt")
        app.compose.onNodeWithText("Kontakt").performClick()
        waitForText("Sicherheit")
        app.compose.onNodeWithText("Sicherheit").performScrollTo().performClick()
        waitForText("PIN-Sperre")

        app.compose.onNodeWithText("PIN-Sperre").performClick()
        // Robolectric records the intent without launching it; nextStartedActivity takes the
        // oldest one, and a null would fail on the component access.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(SetPinLockActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun beforeTheOrderTheContactTabOffersNoSecurityScreen() {
        signedInCustomer("sec2", "CREATED")
        waitForText("Kontakt")
        app.compose.onNodeWithText("Kontakt").performClick()
        // Waiting for the sign-out entry makes sure the tab has rendered, so the absence check
        // below cannot pass on an empty screen.
        waitForText("Abmelden")
        app.compose.onNodeWithText("Sicherheit").assertDoesNotExist()
    }

    @Test
    fun withAPinTheAppHidesItsContentAndShowsTheLockOnItsReturn() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        context.getSharedPreferences("lockscreen_prefs", Context.MODE_PRIVATE).edit().putString("key_lockscreen_code", "2580")
            .putInt("key_lockscreen_type", LockscreenType.PIN_LOCK.ordinal).commit()
        // Drops intents from the app's start, so only those from the return below are counted.
        shadowOf(context).clearNextStartedActivities()

        val scenario = app.compose.activityRule.scenario
        // Moving from resumed down to CREATED pauses and stops the activity; FLAG_SECURE must
        // already be set then, and RESUMED afterwards is the return.
        scenario.moveToState(Lifecycle.State.CREATED)
        scenario.onActivity { assertTrue(it.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0) }
        scenario.moveToState(Lifecycle.State.RESUMED)
        shadowOf(Looper.getMainLooper()).idle()
        // generateSequence drains every recorded intent until null, so the list must hold
        // PinLockActivity exactly once and nothing else.
        val started = generateSequence { shadowOf(context).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(PinLockActivity::class.java.name), started)
    }
}
