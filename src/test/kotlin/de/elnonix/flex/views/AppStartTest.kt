/*
 * Launches the real App and MainActivity through AppTestRule and checks two things: that the start
 * screen shows, and that back from the login screen returns to it.
 */
package de.elnonix.flex.views

import androidx.compose.ui.test.assertIsDisplayed
import de.elnonix.flex.App
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import de.elnonix.flex.testing.AppTestRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppStartTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun appStartsOnTheStartScreen() {
        app.compose.onNodeWithText("Willkommen").assertIsDisplayed()
        app.compose.onNodeWithText("Anmelden").assertIsDisplayed()
    }

    @Test
    fun backFromTheLoginReturnsToTheStartScreen() {
        app.compose.onNodeWithText("Anmelden").performClick()
        // Only the login screen shows this text, so it marks that screen.
        app.compose.onNodeWithText("Passwort vergessen?").assertIsDisplayed()

        // The back dispatcher has to be called on the UI thread, so the press runs through
        // runOnUiThread.
        app.compose.runOnUiThread { app.compose.activity.onBackPressedDispatcher.onBackPressed() }
        app.compose.onNodeWithText("Willkommen").assertIsDisplayed()
    }
}
