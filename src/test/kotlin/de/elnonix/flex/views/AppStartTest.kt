package de.elnonix.flex.views

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import de.elnonix.flex.testing.AppTestRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun appStartsOnTheStartScreen() {
        app.compose.onNodeWithText("Willkommen").assertIsDisplayed()
        app.compose.onNodeWithText("Anmelden").assertIsDisplayed()
    }
}
