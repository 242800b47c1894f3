package de.elnonix.flex.views.screens

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.elnonix.consent.ConsentActivity
import de.elnonix.flex.testing.AppTestRule
import de.elnonix.flex.testing.signInWithoutCustomer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import de.elnonix.flex.App
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class DashboardTest {
    @get:Rule
    val app = AppTestRule()

    private fun waitForText(text: String) =
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theTabsOpenFinancesAccountAndContactWithItsPrivacySettings() {
        signInWithoutCustomer("dash2")
        waitForText("Finanzen")
        app.compose.waitForIdle()

        app.compose.onNodeWithText("Finanzen").performClick()
        waitForText("Nichts anzuzeigen")
        app.compose.onNodeWithText("Konto").performClick()
        waitForText("E-Mail-Adresse ändern")
        app.compose.onNodeWithText("Kontakt").performClick()
        val shadowApp = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        while (shadowApp.nextStartedActivity != null) Unit
        app.compose.onNodeWithText("Datenschutz-Einstellungen").performScrollTo().performClick()

        assertEquals(ConsentActivity::class.java.name, shadowApp.nextStartedActivity.component!!.className)
    }
}
