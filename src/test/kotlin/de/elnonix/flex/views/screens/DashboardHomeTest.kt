/*
 * Runs Compose UI checks under Robolectric on the dashboard's Start tab for customers prepared in
 * different ways. Each test signs in through signInWithProduct with its own name. Some pass a
 * lambda that edits the server-side user and product before the app loads them. The test then
 * waits for the texts the home screen should show, polling for up to ten seconds because loads
 * finish asynchronously. Two tests go to the server directly: one stops it to make a refresh fail,
 * and one reads its store to find a new payment method.
 */
package de.elnonix.flex.views.screens

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.elnonix.flex.App
import de.elnonix.flex.R
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.testing.AppTestRule
import de.elnonix.flex.testing.signInWithProduct
import de.elnonix.flex.testing.sim
import de.elnonix.server.PaymentCps
import de.elnonix.server.dayTime
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The dashboard home's sections for a customer whose contract the backend stand-in holds. */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class DashboardHomeTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Polls all semantics nodes until one has [text], or contains it when [substring] is true.
     * After 10,000 ms waitUntil fails the test, so a missing text shows up as a timeout rather
     * than as a failed assertion.
     */
    private fun waitForText(text: String, substring: Boolean = false) =
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun anActiveCustomerSeesHeaderInfoContentDataUsageAndTariffChange() {
        app.signInWithProduct("home1")

        waitForText("Hallo Erika")
        waitForText("Am Sonntag kann es kurz zu Ausfällen kommen.")
        waitForText("Voraussichtlich", substring = true)
        // Scrolls the tariff-change button into view before clicking it, then expects the tariff
        // choice to show FLEX M.
        app.compose.onNodeWithText("Tarif wechseln").performScrollTo().performClick()
        waitForText("FLEX M")
    }

    @Test
    fun aRefreshWithoutTheBackendShowsTheRefreshError() {
        app.signInWithProduct("home2")
        waitForText("Tarif wechseln")

        // With the server stopped, going to Finanzen and back to Start makes the home screen's
        // refresh fail, and that failure must show the network error text.
        app.server.stop()
        app.compose.onNodeWithText("Finanzen").performClick()
        app.compose.onNodeWithText("Start").performClick()

        waitForText(app.compose.activity.getString(R.string.error_network))
    }

    @Test
    fun aSimOnItsWayShowsSetupAndTracking() {
        // activate = false leaves the product unactivated, which is the case where the SIM setup
        // entry and the preparation status are expected.
        app.signInWithProduct("home3", activate = false)

        waitForText("SIM einrichten")
        waitForText("In Vorbereitung")
    }

    @Test
    fun aShopSimOrderedButNotYetActiveLoadsTheDashboard() {
        // A shop SIM's ICCID is entered before ordering: it is not delivered and has no delivery state.
        app.signInWithProduct("home7", activate = false) { user, cp ->
            updateIccid(user, cp.sim.id, freeIccid("110"))
            cp.sim.delivery.apply { state = null; trackingDetails = null }
        }

        waitForText("SIM einrichten")
        // the dashboard's refresh (the login's) loads the customer without an error
        runBlocking { GlobalContext.get().get<RemoteMainAppRepository>().refreshCustomer() }
        // After the explicit refresh, no node may contain the generic error text; matching by
        // substring also catches it inside a longer message.
        app.compose.onNodeWithText(app.compose.activity.getString(R.string.error_generic_text), substring = true).assertDoesNotExist()
    }

    @Test
    fun anUnapprovedPayPalOrderWaitsForPaymentAndOffersPayPal() {
        val cp = app.signInWithProduct("home4", activate = false, paypal = true)
        // Keeps the payment method that is active after sign-in, so the wait below can tell a
        // later one apart by identity.
        val first = cp.activePaymentMethod

        waitForText("Deine Bestellung wartet auf die Zahlung.")
        app.compose.onNodeWithText("Deine PayPal-Zahlung ist fehlgeschlagen.").performScrollTo().performClick()

        // Holds the store's lock while scanning services, so the check does not race the server's
        // writes. It passes once some PaymentCps other than first carries an approval challenge,
        // meaning the tap started a new approval.
        app.compose.waitUntil(10_000) { synchronized(app.server.store) { cp.services.any { it is PaymentCps && it.approvalChallenge != null && it !== first } } }
    }

    @Test
    fun aBookedTariffIsAnnouncedWithItsStart() {
        app.signInWithProduct("home5") { user, cp -> addTariff(user, cp.id, "104") }

        waitForText("gilt dein gebuchter Tarif FLEX M.", substring = true)
    }

    @Test
    fun aPortingInProgressShowsItsConfirmedDate() {
        app.signInWithProduct("home6") { user, cp ->
            cp.services.removeAll { it.typename == "PoolMobileNumberCPS" }
            addMnpImport(user, cp.id).apply {
                state = "MNP_PORTING_IN_PROGRESS"
                // Replaces mnpInfos with a new map that adds the confirmed date. The date is three
                // days after the day the test runs (day D gives D+3), in dayTime form.
                mnpInfos = mnpInfos + ("confirmedPortingDate" to dayTime(LocalDate.now().plusDays(3)))
            }
        }

        waitForText("Deine Rufnummer wird am", substring = true)
    }
}
