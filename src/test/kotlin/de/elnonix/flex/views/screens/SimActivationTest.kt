package de.elnonix.flex.views.screens

import android.Manifest
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import de.elnonix.flex.App
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.testing.AppTestRule
import de.elnonix.server.Address
import de.elnonix.server.BackendServer
import de.elnonix.server.SimCps
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** SIM activation from the dashboard's "SIM einrichten" for an ordered contract whose SIM has no ICCID yet. */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class SimActivationTest {
    @get:Rule
    val app = AppTestRule()

    /** Signs [name] up, orders a FLEX S contract for it in the backend stand-in and signs in; answers its SIM. */
    private fun signInWithOrderedSim(name: String): SimCps = runBlocking {
        val auth: AuthenticationService = GlobalContext.get().get()
        auth.signUpUser(name, "$name@example.org", "Geheim-123")
        auth.confirmSignupAndCreateSession(CognitoUserPool.lastConfirmationCode(name))
        val user = BackendServer.readToken(auth.getToken())!!
        auth.logout()
        val sim = synchronized(app.server.store) {
            app.server.store.run {
                val customer = createCustomer(user)
                updateDetails(user, mapOf("firstName" to "Erika", "lastName" to "Muster", "dateOfBirth" to "1990-05-17"))
                customer.address = Address("Torstraße", "1", "10115", "Berlin", "DE")
                updateIdentification(user, "ID_CARD", "T22000129")
                val cp = addCustomerProduct(user, "102")
                addTariff(user, cp.id, "103")
                val number = addPoolNumber(user, cp.id)
                updatePoolNumber(user, reserveNumber(user, availableNumbers.first(), customer.id), number.id)
                addSepa(user, cp.id, "32", "Erika Muster", "DE89370400440532013000")
                addSim(user, cp.id, "110").also { orderCustomerProduct(user, cp.id) }
            }
        }
        auth.login(name, "Geheim-123")
        sim
    }

    /** Waits for [text]; the main looper's clock moves on meanwhile, so delays on the main thread end. */
    private fun waitForText(text: String) = app.compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        app.compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun click(text: String) {
        waitForText(text)
        app.compose.onAllNodes((hasText(text) or hasAnyDescendant(hasText(text))) and hasClickAction()).onLast()
            .performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun enterIccid(iccid: String) {
        waitForText("ICCID eingeben")
        app.compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(iccid)
        click("Weiter")
    }

    @Test
    fun anEnteredIccidActivatesTheSimAfterAnUnknownOneIsRefused() {
        val sim = signInWithOrderedSim("simakt1")
        val iccid = app.server.store.freeIccids.getValue("110").first()
        click("SIM einrichten")
        click("Manuell eingeben")

        enterIccid(iccid.dropLast(3) + "999")
        waitForText("ICCID ist nicht verfügbar")
        assertNull(sim.iccid)

        enterIccid(iccid)
        click("SIM aktivieren")
        waitForText("Geschafft")
        assertEquals(iccid, sim.iccid)
        assertEquals("READY", sim.state)
        click("Fertig")
        waitForText("Finanzen")
    }

    @Test
    fun theScannerWithoutABarcodeTimesOutToTheManualEntry() {
        signInWithOrderedSim("simakt2")
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.CAMERA)
        click("SIM einrichten")
        click("Scannen")

        click("SIM-Aktivierung abbrechen")
        waitForText("ICCID eingeben")
    }
}
