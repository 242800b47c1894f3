/*
 * Checks two routes off the start screen. Before each test, the server configuration listeners are
 * notified. Each test then waits for the welcome text. One opens the legal documents and checks
 * their three tab labels; the other opens the FAQ, one category and one answer.
 */
package de.elnonix.flex.views.screens

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import de.elnonix.flex.App
import de.elnonix.flex.network.ServerConfigProvider
import de.elnonix.flex.testing.AppTestRule
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class StartScreensTest {
    @get:Rule
    val app = AppTestRule()

    // The app started before the rule set the stand-in's address: the API client takes the local
    // configuration once the configuration listeners hear of it.
    @Before
    fun useTheBackendStandIn() = GlobalContext.get().get<ServerConfigProvider>().notifyListeners()

    /**
     * Polls for up to 10 000 ms for a node whose whole text equals the given one, failing on
     * timeout.
     */
    private fun AndroidComposeTestRule<*, *>.waitForText(text: String) =
        waitUntil(10_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun legalDocumentsOpenFromTheStartScreenWithTheirTabs() {
        val compose = app.compose
        compose.waitForText("Willkommen")
        // The start screen draws its login button over the bottom of the layout, where this link sits.
        compose.onNodeWithText("Impressum und Rechtliches").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForText("Rechtliches")
        // Matching is on whole text, so "Impressum" does not hit the link "Impressum und
        // Rechtliches", and assertExists fails if more than one node carries the label.
        compose.onNodeWithText("Impressum").assertExists()
        compose.onNodeWithText("AGB").assertExists()
        compose.onNodeWithText("Datenschutz").assertExists()
    }

    @Test
    fun faqListsTheServersCategoriesAndOpensAnAnswer() {
        val compose = app.compose
        compose.waitForText("Willkommen")
        compose.onNodeWithText("Häufige Fragen").performClick()
        compose.waitForText("SIM-Karte")
        compose.onNodeWithText("Rechnung").assertExists()
        // Opening the category lists its questions; opening a question then shows its answer text.
        compose.onNodeWithText("SIM-Karte").performClick()
        compose.waitForText("Wie aktiviere ich meine SIM-Karte?")
        compose.onNodeWithText("Wie aktiviere ich meine SIM-Karte?").performClick()
        compose.waitForText("Gib die ICCID in der App ein.")
    }
}
