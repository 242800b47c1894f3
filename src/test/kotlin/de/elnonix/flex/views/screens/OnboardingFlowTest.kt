/*
 * Walks the order flow that the start screen's order button opens, screen by screen with Compose
 * semantics actions, and checks the result in the server's store. The helpers find clickable nodes
 * by text and idle the main looper while waiting, and they type into text fields either by label
 * or into the first field. startOrder enters the flow through the NavigationAccess found in a
 * node's composition locals. The full walk reaches the personal data through
 * orderUpToPersonalData, then goes on through address, identity document, PayPal approval and the
 * final order. Other tests cover porting a number by TAN and choosing the delivery.
 */
package de.elnonix.flex.views.screens

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import de.elnonix.flex.App
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.navigation.NavigationAccess
import de.elnonix.flex.compose.navigation.onboardingFlowIdentifier
import de.elnonix.flex.testing.AppTestRule
import de.elnonix.flex.testing.signInWithProduct
import de.elnonix.flex.testing.sim
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.models.Price
import de.elnonix.server.SimCps
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The order flow (onboarding) from the start screen's order button, against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class OnboardingFlowTest {
    @get:Rule
    val app = AppTestRule()

    private fun click(text: String) {
        // Matches clickable nodes that have the text themselves or in a descendant, because a
        // clickable node may take its label from a child.
        val clickable = (hasText(text) or hasAnyDescendant(hasText(text))) and hasClickAction()
        app.compose.waitUntil(15_000) {
            // Advances Robolectric's main looper by 50 ms on each poll, so posted work and delays
            // in the app make progress during the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            app.compose.onAllNodes(clickable).fetchSemanticsNodes().isNotEmpty()
        }
        // Clicks the last match in tree order, for example a dialog's button rather than one with
        // the same text underneath it.
        app.compose.onAllNodes(clickable).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun type(label: String, value: String) {
        app.waitForText(label)
        // Only editable nodes whose text contains [label] qualify, and the first of them gets its
        // whole value replaced.
        app.compose.onAllNodes(hasSetTextAction() and hasText(label, substring = true)).onFirst().performTextReplacement(value)
    }

    /** Types into the screen's first text field. */
    private fun type(value: String) = app.compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(value)

    /**
     * Starts the order flow (by default at its first open step, as the overview does) from the
     * screen showing [text], through that screen's navigation access (LocalNavigationAccess).
     */
    private fun startOrder(text: String, start: NavigationAccess.() -> Unit = { startFlow(onboardingFlowIdentifier()) }) {
        app.waitForText(text)
        val node = app.compose.onAllNodes(hasText(text)).onFirst().fetchSemanticsNode().layoutInfo
        // Uses reflection to read the composition locals at that layout node through
        // getCompositionLocalMap, which gives the LocalNavigationAccess value the screen sees.
        val locals = node.javaClass.getMethod("getCompositionLocalMap").invoke(node) as CompositionLocalMap
        val navigation: NavigationAccess = locals[LocalNavigationAccess]
        // Runs the navigation call on the UI thread.
        app.compose.runOnUiThread { navigation.start() }
    }

    /** Start screen, next steps, tariff, pool number, sign-up (with the marketing permission when [marketing]) and e-mail confirmation, up to the personal data. */
    private fun orderUpToPersonalData(email: String, marketing: Boolean = false) {
        click("Jetzt bestellen")
        click("Jetzt starten")
        // The tariff selection shows the picked tariff's (FLEX M) monthly price and the one-time fee, each with its own label.
        app.waitForText("${Price("10.00").formattedValue} pro Monat")
        app.waitForText("${Price("9.99").formattedValue} einmalig")
        click("Weiter")
        click("Neue Nummer")
        app.waitForText("+49 155 10123456")
        // The number list must be shown under its heading, and the number is scrolled into view
        // before the click helper picks it.
        app.compose.onNodeWithText("Wähle deine neue Nummer").assertIsDisplayed()
        app.compose.onNodeWithText("+49 155 10123456").performScrollTo()
        click("+49 155 10123456")
        app.waitForText("Neue Nummer: +49 155 10123456")
        click("Konto anlegen")
        // With marketing, the details page is opened and left with Back first, then the consent
        // option is ticked; the full order test later expects FULL consent.
        if (marketing) {
            click("Mehr zur Werbeeinwilligung")
            app.waitForText("Werbung und Angebote")
            app.compose.runOnUiThread { app.compose.activity.onBackPressedDispatcher.onBackPressed() }
            click("Ich möchte Angebote und Neuigkeiten erhalten.")
        }
        type("E-Mail-Adresse", email)
        type("Passwort", "Geheim-123")
        click("Registrieren")
        app.waitForText("E-Mail bestätigen")
        // Types the code that CognitoUserPool.lastConfirmationCode returns for the registered
        // address.
        type(CognitoUserPool.lastConfirmationCode(email))
        click("Bestätigen")
    }

    /** A browser with Custom Tabs, so the app can open PayPal's approval page. */
    private fun installBrowser() {
        val packages = shadowOf(ApplicationProvider.getApplicationContext<App>().packageManager)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        // Registers a browser activity for http VIEW intents and a service answering the Custom
        // Tabs action in the shadow package manager, so the app finds a browser when it resolves
        // them.
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE); addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http")
        })
        val tabs = ComponentName("org.example.browser", "org.example.browser.Tabs")
        packages.addServiceIfNotPresent(tabs)
        packages.addIntentFilterForService(tabs, IntentFilter("android.support.customtabs.action.CustomTabsService").apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun aPoolNumberOrderWalksEveryStepFromTheStartScreenToTheConfirmedOrder() {
        installBrowser()
        orderUpToPersonalData("onb1@example.org", marketing = true)

        type("Vorname", "Erika")
        type("Nachname", "Mustermann")
        app.waitForText("Geburtsdatum")
        // Takes the last clickable node containing Geburtsdatum, which is the field that opens the
        // date picker.
        val birthDate = app.compose.onAllNodes(hasAnyDescendant(hasText("Geburtsdatum")) and hasClickAction()).onLast()
        // Cancel picks no date, so the form can't go on yet.
        birthDate.performSemanticsAction(SemanticsActions.OnClick)
        click("Abbrechen")
        app.compose.onNodeWithText("Weiter").assertIsNotEnabled()
        birthDate.performSemanticsAction(SemanticsActions.OnClick)
        // OK accepts the picker's preset date, which enables Weiter.
        click("OK")
        click("Weiter")
        app.waitForText("Postleitzahl")
        // An unknown postal code must show the not-found message before a valid one offers Berlin.
        type("99999")
        app.waitForText("Zu dieser Postleitzahl haben wir keinen Ort gefunden.")
        type("10115")
        click("Berlin")
        app.waitForText("Straße suchen")
        type("Chaus")
        click("Chausseestraße")
        app.waitForText("Hausnummer")
        type("12a")
        click("Weiter")
        click("Deutschland")
        click("Personalausweis")
        app.waitForText("Dokumentnummer")
        type("T2200012")
        click("Ausweis prüfen")
        app.waitForText("Die Ausweisdaten sind ungültig.")
        // The first document number is rejected; the second, with one more digit, replaces it and
        // passes.
        type("T22000129")
        click("Ausweis prüfen")

        // FLEX letters its SIM (automatic delivery choice), so the payment follows.
        val shadowApp = shadowOf(ApplicationProvider.getApplicationContext<App>())
        // Drains the activities recorded so far, so the next one started is the approval page.
        while (shadowApp.nextStartedActivity != null) Unit
        click("Mit PayPal verknüpfen")
        app.compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); shadowApp.peekNextStartedActivity() != null }
        // Requests the approval URL the app launched without following redirects, so the Location
        // header gives the return link. That link is then passed to the activity as a new intent,
        // as if the browser had returned.
        val approval = URL(shadowApp.nextStartedActivity.dataString).openConnection() as HttpURLConnection
        approval.instanceFollowRedirects = false
        val returnLink = approval.getHeaderField("Location")
        app.compose.runOnUiThread {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.compose.activity, Intent(Intent.ACTION_VIEW, Uri.parse(returnLink)))
        }
        // Back on the overview: the order, confirmed.
        click("Ich habe die Vertragszusammenfassung und die Vertragsinformationen erhalten.")
        click("Zahlungspflichtig bestellen")
        app.waitForText("Bestellung erfolgreich")

        // single fails unless exactly one customer has this contact e-mail.
        val customer = app.server.store.customers.values.single { it.detailsRec.contactEmail == "onb1@example.org" }
        // Joins last name, postal code, street, house number and document type into one string, so
        // a single comparison reports every field; a missing address or identification shows as
        // null.
        assertEquals("Mustermann 10115 Chausseestraße 12a ID_CARD", listOf(customer.detailsRec.lastName, customer.address?.postalCode,
            customer.address?.street, customer.address?.houseNumber, customer.identification?.documentTypeId).joinToString(" "))
        assertEquals("FULL", customer.marketingConsent?.consent)
        val product = customer.products.single()
        assertEquals("FLEX M", product.tariffs.single().info.label)
        assertEquals("+4915510123456", product.mobileNumbers.single().number)
        // BRIEF as the delivery provider matches the automatic letter delivery noted above.
        assertEquals("BRIEF", product.lines.filterIsInstance<SimCps>().single().delivery.deliveryProvider)
        assertEquals("ORDERED", product.state)
        assertEquals("PaypalPaymentMethod ACTIVE", product.activePaymentMethod.let { "${it?.typename} ${it?.state}" })
    }

    @Test
    fun aPortedNumberIsConfirmedWithItsTanAfterAWrongOne() {
        click("Jetzt bestellen")
        click("Jetzt starten")
        click("Weiter")
        click("Nummer mitnehmen")
        click("Was muss ich beachten?")
        app.waitForText("Gib deine Nummer mit Vorwahl ein")
        app.compose.runOnUiThread { app.compose.activity.onBackPressedDispatcher.onBackPressed() }
        app.waitForText("Welche Nummer nimmst du mit?")
        type("0151 23456789")
        click("TAN anfordern")
        app.waitForText("Nummer bestätigen")
        // Types a TAN that always differs from the real one by adding one and wrapping to six
        // digits; for example, 123456 gives 123457 and 999999 gives 000000.
        type("%06d".format((app.server.store.lastTan("+4915123456789")!!.toInt() + 1) % 1_000_000))
        click("Bestätigen")
        // After the wrong TAN, Erneut versuchen leads back to requesting a new one.
        click("Erneut versuchen")

        click("TAN anfordern")
        app.waitForText("Nummer bestätigen")
        type(app.server.store.lastTan("+4915123456789")!!)
        click("Bestätigen")

        // A confirmed number completes the number step: the order goes on at sign-up, where a customer can log in instead.
        app.waitForText("Mitgenommene Nummer: +49 151 23456789")
        click("Konto anlegen")
        click("Schon ein Konto? Anmelden")
        app.waitForText("Passwort vergessen?")
    }

    @Test
    fun theDeliveryOptionsSendTheChosenProvider() {
        // Clears the SIM's delivery provider before sign-in so the step starts with no choice, and
        // keeps the product's sim to watch that server object.
        val sim = app.signInWithProduct("onbdel", activate = false) { _, cp -> cp.sim.delivery.deliveryProvider = null }.sim
        // Enters the flow directly at DeliveryDetails instead of at its first open step.
        startOrder("Finanzen") { startFlowAt(FlexDestination.DeliveryDetails, onboardingFlowIdentifier()) }
        app.waitForText("Wie sollen wir deine SIM liefern?")
        click("Paket")
        // Idles the looper until the app's request has set a provider on the server's SIM object.
        app.compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); sim.delivery.deliveryProvider != null }
        assertEquals("PAKET", sim.delivery.deliveryProvider)
    }
}
