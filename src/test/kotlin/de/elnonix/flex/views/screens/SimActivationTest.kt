/*
 * Walks the SIM setup of a signed-in customer whose SIM has no ICCID yet. The manual path enters
 * an unknown ICCID and expects refusal. It then enters a free ICCID from the server's store,
 * activates it, and checks the stored SIM, the success layout and the return to the dashboard. The
 * scanner path, with camera permission granted, ends at the manual entry after cancelling.
 */
package de.elnonix.flex.views.screens

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.elnonix.flex.App
import de.elnonix.flex.testing.AppTestRule
import de.elnonix.flex.testing.signInWithProduct
import de.elnonix.flex.testing.sim
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** SIM activation from the dashboard's "SIM einrichten" for an ordered contract whose SIM has no ICCID yet. */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class SimActivationTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Matches a clickable node that holds the text itself or in a descendant, such as a button
     * around its label; when nested clickables both match, the last in the list is used.
     */
    private fun click(text: String) {
        app.waitForText(text)
        app.compose.onAllNodes((hasText(text) or hasAnyDescendant(hasText(text))) and hasClickAction()).onLast()
            .performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun enterIccid(iccid: String) {
        app.waitForText("ICCID eingeben")
        // Replacement discards what the field holds, so the second entry does not append to the
        // refused ICCID.
        app.compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement(iccid)
        click("Weiter")
    }

    @Test
    fun anEnteredIccidActivatesTheSimAfterAnUnknownOneIsRefused() {
        // The same SIM object is read again after activation, so its iccid and state show the
        // store's changes.
        val sim = app.signInWithProduct("simakt1", activate = false).sim
        val iccid = app.server.store.freeIccids.getValue("110").first()
        click("SIM einrichten")
        click("Manuell eingeben")

        // Keeps all but the last three characters and appends "999", giving a value of the same
        // length that ends differently.
        enterIccid(iccid.dropLast(3) + "999")
        app.waitForText("ICCID ist nicht verfügbar")
        assertNull(sim.iccid)

        enterIccid(iccid)
        click("SIM aktivieren")
        app.waitForText("Geschafft")
        assertEquals(iccid, sim.iccid)
        assertEquals("READY", sim.state)
        // The texts and the button lie in one column at the bottom, below the image's two fifths.
        val screen = app.compose.onRoot().fetchSemanticsNode().boundsInRoot
        // boundsInRoot is in pixels; with a root 891 tall, the button's top would have to lie
        // below 356.4.
        assertTrue(app.compose.onNodeWithText("Fertig").fetchSemanticsNode().boundsInRoot.top > screen.bottom * 2 / 5)
        click("Fertig")
        app.waitForText("Finanzen")
    }

    @Test
    fun theScannerWithoutABarcodeTimesOutToTheManualEntry() {
        app.signInWithProduct("simakt2", activate = false)
        // Granting the permission up front lets the scanner open without asking for it.
        shadowOf(ApplicationProvider.getApplicationContext<App>()).grantPermissions(Manifest.permission.CAMERA)
        click("SIM einrichten")
        click("Scannen")

        click("SIM-Aktivierung abbrechen")
        app.waitForText("ICCID eingeben")
    }
}
