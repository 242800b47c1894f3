/*
 * Drives the ordering flow through the AppTestRule, whose compose rule renders the app and whose
 * server answers it. One test picks catalog product "105", goes on to the number step and backs
 * out twice to the overview, then checks its tariff and price lines and which steps are enabled.
 * The other stores a picked tariff, stops the server so the overview's load fails, and reloads
 * from the error once a new server runs on the same port.
 */
package de.elnonix.flex.views.screens

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.espresso.Espresso.pressBack
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.elnonix.flex.App
import de.elnonix.flex.models.Price
import de.elnonix.flex.testing.AppTestRule
import org.junit.Rule
import de.elnonix.flex.models.appstate.PickedTariff
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.product_services.TariffProductService
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.server.BackendServer
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class OnboardingOverviewTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Polls for up to 10 000 ms and fails on timeout; substring matching lets a line such as
     * "Tarif: " plus the label count even inside longer text.
     */
    private fun waitForText(text: String) =
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun orderingStartsAtTariffSelectionAndTheOverviewShowsThePickedTariff() {
        waitForText("Willkommen")
        // The click action is invoked on the node's semantics directly, so no touch has to land on
        // its on-screen position.
        app.compose.onNodeWithText("Jetzt bestellen").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Ausweis angeben")
        // performClick injects a touch within the node's bounds, so the button is first scrolled
        // into the 891dp-high window.
        app.compose.onNodeWithText("Jetzt starten").performScrollTo().performClick()

        // The label comes from the server's catalog; getValue throws if product "105" is missing
        // there.
        val tariff = app.server.store.catalog.getValue("105").label
        waitForText(tariff)
        app.compose.onNodeWithText(tariff).performClick()
        app.compose.onNodeWithText("Weiter").performScrollTo().performClick()
        // Picking the tariff goes on to the number selection; back twice returns to the overview.
        waitForText("Nummer mitnehmen")
        pressBack()
        waitForText("Wähle deinen Tarif")
        pressBack()
        waitForText("Tarif: $tariff")
        // The tariff's own price stands on its price line; the one-time fee goes to the SIM card's.
        waitForText("Tarifpreis ohne SIM-Karte: ${Price(app.server.store.catalog.getValue("105").price).formattedValue}")
        // With only a tariff picked, the number step is open while the personal-data step stays
        // disabled.
        app.compose.onNodeWithText("Wähle eine neue Nummer oder nimm deine mit.", substring = true).assertIsEnabled()
        app.compose.onNodeWithText("Gib deinen Namen, dein Geburtsdatum und deine Adresse an.", substring = true).assertIsNotEnabled()
    }

    @Test
    fun aLoadThatFailedShowsTheErrorWhichReloadsTheOverview() {
        waitForText("Willkommen")
        // A tariff picked earlier shows the overview; the backend is away while it loads.
        runBlocking {
            GlobalContext.get().get<AppStateProvider>()
                .mutateLocalState { copy(pickedTariff = PickedTariff(Product.Id("102"), TariffProductService.Id("104"))) }
        }
        // Read before stopping, so the new server binds the port the app's client already targets.
        val port = app.server.port
        app.server.stop()
        app.compose.onNodeWithText("Jetzt bestellen").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Keine Verbindung zum Netzwerk.")
        app.compose.onNodeWithText("Tarif").assertDoesNotExist()

        val server = BackendServer(port).start()
        try {
            app.compose.onNodeWithText("Keine Verbindung zum Netzwerk.").performClick()
            // Tariff service "104" is labelled "FLEX M" on the server, so the reloaded overview
            // names it.
            waitForText("Tarif: FLEX M")
        } finally {
            server.stop()
        }
    }
}
