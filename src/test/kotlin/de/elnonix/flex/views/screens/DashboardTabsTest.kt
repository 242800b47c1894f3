/*
 * Signs in, moves from the home screen to the Tarif and Finanzen tabs, and checks what they list
 * and which documents they open. Clicks go through a helper that first waits for the text.
 * Document checks compare the value waitForShownPdf reports with 1. The finances test also adds
 * last year's invoice before sign-in, which covers both the grouping by year and a download that
 * fails.
 */
package de.elnonix.flex.views.screens

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.elnonix.flex.App
import de.elnonix.flex.R
import de.elnonix.flex.testing.AppTestRule
import de.elnonix.flex.testing.signInWithProduct
import de.elnonix.flex.testing.shownPdf
import de.elnonix.flex.testing.waitForShownPdf
import de.elnonix.server.Invoice
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The dashboard's tariff and finances tabs and the documents they open (PDF stand-in shows a page count). */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class DashboardTabsTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Resolves a string resource through the running activity, so the checks follow the app's own
     * texts.
     */
    private fun text(id: Int) = app.compose.activity.getString(id)

    private fun waitForText(text: String, substring: Boolean = false) =
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits for [text], scrolls to it where possible and clicks it. performScrollTo throws for a
     * node without a scrollable ancestor, so runCatching lets such nodes be clicked where they
     * already are.
     */
    private fun click(text: String) {
        waitForText(text)
        app.compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
    }

    @Test
    fun theTariffTabShowsNumberAndContract() {
        app.signInWithProduct("tabs1")
        waitForText("Hallo Erika")

        click("Tarif")

        waitForText(text(R.string.product_contract_details_title))
        waitForText("FLEX S", substring = true)
        waitForText("+49 155 10000001")
    }

    @Test
    fun theFinancesTabListsInvoicesByYearAndOpensOneFromBase64() {
        val lastYear = LocalDate.now().minusYears(1)
        app.signInWithProduct("tabs2") { _, cp ->
            // last year's invoice, whose document the backend can't give
            cp.invoices += Invoice("RE-alt", lastYear.toString(), lastYear.year.toString(), "%02d".format(lastYear.monthValue), "9,99")
        }
        waitForText("Hallo Erika")

        click("Finanzen")
        click(text(R.string.finances_view_invoices_button_text))
        val today = LocalDate.now()
        // Both years must appear as headings, which shows that invoices are grouped by year.
        waitForText(today.year.toString())
        waitForText(lastYear.year.toString())
        // Builds the month label in German from the current date; for example, month 3 gives
        // "März", followed by a space and the year.
        click(today.month.getDisplayName(TextStyle.FULL, Locale.GERMAN) + " " + today.year)

        assertEquals(1, app.waitForShownPdf())

        // a failed download opens no document (not the one opened before)
        app.compose.runOnUiThread { app.compose.activity.onBackPressedDispatcher.onBackPressed() }
        // Back on the invoice list, opening last year's invoice must show the API error text.
        click(lastYear.month.getDisplayName(TextStyle.FULL, Locale.GERMAN) + " " + lastYear.year)
        waitForText(text(R.string.errorgeneral_api_error), substring = true)
        assertNull(app.shownPdf())
    }

    @Test
    fun contractDetailsOpenTheDataSheetFromItsUrl() {
        app.signInWithProduct("tabs3")
        waitForText("Hallo Erika")

        click("Tarif")
        click(text(R.string.product_contract_details_title))
        click(text(R.string.product_contract_data_sheet))

        // The data sheet is loaded from its URL and must be shown in the same way as the invoice.
        assertEquals(1, app.waitForShownPdf())
    }
}
