/*
 * Checks the Finanzen, Konto and Kontakt tabs for a signed-in user without customer data, then
 * follows the privacy settings into the consent screens. The Compose part clicks through the tabs.
 * The consent part uses classic Android views, so it reads started activities from Robolectric's
 * shadow application and builds each one by hand from the recorded intent. The last check compares
 * the URL loaded by the data policy WebView with the privacy link served by the local server.
 */
package de.elnonix.flex.views.screens

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import de.elnonix.consent.ConsentActivity
import de.elnonix.consent.ConsentDataPolicyActivity
import de.elnonix.consent.ConsentTracker
import de.elnonix.consent.R
import de.elnonix.flex.testing.AppTestRule
import de.elnonix.flex.testing.signInWithoutCustomer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import de.elnonix.flex.App
import org.robolectric.Robolectric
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
        // Lets pending composition and effects settle before the first click.
        app.compose.waitForIdle()

        app.compose.onNodeWithText("Finanzen").performClick()
        waitForText("Nichts anzuzeigen")
        app.compose.onNodeWithText("Konto").performClick()
        waitForText("E-Mail-Adresse ändern")
        app.compose.onNodeWithText("Kontakt").performClick()
        val shadowApp = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        // Drains every activity already recorded as started, so the next one read is the one the
        // privacy button opens.
        while (shadowApp.nextStartedActivity != null) Unit
        app.compose.onNodeWithText("Datenschutz-Einstellungen").performScrollTo().performClick()

        val intent = shadowApp.nextStartedActivity
        assertEquals(ConsentActivity::class.java.name, intent.component!!.className)

        // The data policy page opens the privacy link of the app config that holds by then (the remote config's).
        val privacy = "http://127.0.0.1:${app.server.port}/documents/datenschutz.html"
        // Waits until ConsentTracker holds the server's link, so the consent screen built next is
        // not checked against an earlier value.
        app.compose.waitUntil(10_000) { ConsentTracker.Default.privacyPolicyUrl == privacy }
        val consent = Robolectric.buildActivity(ConsentActivity::class.java, intent).setup().get()
        val list = consent.findViewById<RecyclerView>(R.id.items_rv)
        // A RecyclerView outside a window has no size and binds no items. Measuring and laying it
        // out at 480 by 4000 pixels makes it bind the first item, whose footer is clicked next.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.footer).performClick()
        // Builds the data policy activity from the intent the consent activity started.
        val policy = Robolectric.buildActivity(ConsentDataPolicyActivity::class.java, shadowOf(consent).nextStartedActivity).setup().get()
        assertEquals(privacy, shadowOf(policy.findViewById<WebView>(R.id.policy_web_view)).lastLoadedUrl)
    }
}
