package de.elnonix.flex.views.screens

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertWidthIsAtLeast
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.unit.dp
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.elnonix.flex.App
import de.elnonix.flex.R
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.testing.AppTestRule
import de.elnonix.flex.testing.signInWithProduct
import de.elnonix.flex.testing.sim
import de.elnonix.server.CustomerProductRec
import de.elnonix.server.MnpCps
import de.elnonix.server.SimCps
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The contract jobs started from the tariff and account tabs, checked by their effect in the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = App::class)
class ContractJobsTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Resolves resources against the running activity, so the tests follow the app's current
     * texts.
     */
    private fun text(id: Int) = app.compose.activity.getString(id)

    private fun waitForText(text: String, substring: Boolean = false) =
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks the enabled button with this text once it shows. */
    private fun click(text: String) {
        val button = hasText(text) and hasClickAction() and isEnabled()
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        // performScrollTo fails for a node outside any scrollable container; runCatching ignores
        // that, and the click goes ahead either way.
        app.compose.onAllNodes(button).onFirst().apply { runCatching { performScrollTo() } }.performClick()
    }

    /** Waits for the job's effect in the backend; runs the main looper, which an endless progress animation keeps busy. */
    private fun waitForBackend(condition: () -> Boolean) =
        app.compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); synchronized(app.server.store) { condition() } }

    /** An active customer on the tariff tab. */
    private fun openTariffTab(name: String): CustomerProductRec =
        app.signInWithProduct(name).also {
            waitForText("Hallo Erika")
            click("Tarif")
        }

    @Test
    fun changeTariffIsConfirmedWithItsEeccDocuments() {
        val cp = openTariffTab("job1")

        click(text(R.string.product_change_tariff))
        click("FLEX M")
        click(text(R.string.tariff_change_change_btn))
        waitForText(text(R.string.eecc_confirmation_info))
        // The checkbox can exist before it is enabled, so the test waits for an enabled one and
        // then ticks the first checkbox in the tree.
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(isToggleable() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        app.compose.onAllNodes(isToggleable()).onFirst().performScrollTo().performClick()
        click(text(R.string.main_btn_verb_contract))
        click(text(R.string.main_btn_confirm_tariff_change))

        waitForBackend { cp.tariffs.any { it.productServiceId == "104" } }
    }

    @Test
    fun contractDetailsShowTheTermRuntime() {
        openTariffTab("job11")

        click(text(R.string.product_contract_details_title))

        waitForText(text(R.string.product_overview_contract_duration_runtime))
    }

    @Test
    fun simLockBarsTheLine() {
        val cp = openTariffTab("job2")

        click(text(R.string.product_sim_lock))
        click(text(2131887029))
        // The dialog takes its content's size: its text is not squeezed into a narrow box, and its buttons show.
        app.compose.onNodeWithText(text(R.string.simlock_dialog_text)).assertIsDisplayed().assertWidthIsAtLeast(40.dp)
        app.compose.onNodeWithText(text(R.string.flex_dialog_cancel)).assertIsDisplayed()
        click(text(2131887027))

        waitForBackend { cp.hasBarredLine }
    }

    @Test
    fun aReplacementSimIsOrdered() {
        val cp = openTariffTab("job3")

        click(text(R.string.product_order_replacement_sim))
        click(text(R.string.replacementsim_button_label))

        waitForBackend { cp.lines.any { it is SimCps && it.info.isReplacementSIM && it.ordered != null } }
    }

    @Test
    fun thePukIsCopied() {
        val cp = openTariffTab("job4")

        click(text(R.string.product_puk))
        waitForText(text(R.string.desc_title_puk))
        // The PUK is revealed by clicking the clickable child of the field that carries
        // EditableText. The unmerged tree keeps that child as a node of its own.
        app.compose.onNode(hasClickAction() and hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText)), useUnmergedTree = true).performClick()
        waitForText("${cp.sim.pinPukInfo.puk1}")
        click(text(R.string.button_copy))

        val clipboard = app.compose.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard's first item must hold exactly the PUK of the customer's SIM.
        assertEquals(cp.sim.pinPukInfo.puk1, clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun terminationEndsTheContract() {
        val cp = openTariffTab("job5")

        click(text(R.string.product_terminate))
        waitForText("Dein Vertrag kann zum", substring = true)
        // No text may show "zum" and "gekündigt" with nothing between them but two spaces.
        app.compose.onNodeWithText("zum  gekündigt", substring = true).assertDoesNotExist()
        click(text(R.string.flow_general_terminating_contract))
        click(text(R.string.flow_general_confirm_button))

        waitForBackend { cp.terminationMode != null }
    }

    /** An active customer on the account tab. */
    private fun openAccountTab(name: String): CustomerProductRec =
        app.signInWithProduct(name).also {
            waitForText("Hallo Erika")
            click("Konto")
        }

    /**
     * Replaces rather than appends, since a field may already hold a value.
     */
    private fun enter(label: String, value: String) =
        app.compose.onNode(hasText(label) and hasSetTextAction()).performTextReplacement(value)

    @Test
    fun changeEmailStoresTheNewContactAddress() {
        val cp = openAccountTab("job6")

        click(text(R.string.account_change_email))
        waitForText("Kontakt-E-Mail")
        enter("Kontakt-E-Mail", "erika.neu@example.org")
        click(text(2131886347))

        waitForBackend { cp.customer.detailsRec.contactEmail == "erika.neu@example.org" }
    }

    @Test
    fun changePasswordLetsTheNewPasswordSignIn() {
        openAccountTab("job7")

        click(text(R.string.account_change_password))
        waitForText(text(R.string.profile_changing_password_new_password_input_label))
        enter(text(R.string.profile_changing_password_current_password_input_label), "Geheim-123")
        enter(text(R.string.profile_changing_password_new_password_input_label), "Geheim-456")
        click(text(R.string.profile_changing_password_ok_button_text))
        waitForText(text(R.string.profile_changing_password_confirmation_title))

        runBlocking { GlobalContext.get().get<AuthenticationService>().login("job7", "Geheim-456") }
    }

    @Test
    fun deleteAccountSignsOutForGood() {
        // The setup empties the customer's product list before sign-in, so the account is deleted
        // with no product left on it.
        app.signInWithProduct("job8") { _, cp -> cp.customer.products.clear() }
        waitForText("Hallo Erika")
        click("Konto")

        click(text(R.string.account_delete))
        click(text(R.string.jetzt_kundenkonto_loschen))
        click(text(R.string.loeschen_bestaetigen))

        val auth = GlobalContext.get().get<AuthenticationService>()
        app.compose.waitUntil(10_000) { !auth.loggedIn.value }
        // runCatching turns a thrown login into a failure; the old password must no longer sign
        // in.
        assertTrue(runCatching { runBlocking { auth.login("job8", "Geheim-123") } }.isFailure)
    }

    @Test
    fun mnpExportInfoShowsTheContractHoldersData() {
        openAccountTab("job9")

        click(text(R.string.mnp_export_information_button_text))

        waitForText(text(R.string.info_mnp_personal_data_headline))
        // "Muster" is the last name signInWithProduct gives the customer.
        waitForText("Muster", substring = true)
    }

    @Test
    fun mnpProviderListAndContractDetailsSetTheOldContract() {
        var mnp: MnpCps? = null
        // The setup removes the pool number service and adds an MNP import with a verified number.
        // The tariff tab then offers to move the old number, and the record is kept in `mnp` for
        // the backend check.
        app.signInWithProduct("job10") { user, cp ->
            cp.services.removeAll { it.typename == "PoolMobileNumberCPS" }
            mnp = addMnpImport(user, cp.id).apply {
                number = "+4917012345678"
                otherContract.mobileNumber = number
                otherContract.mobileNumberIsVerified = true
            }
        }

        click(text(R.string.mnp_info_you_can_now_move_your_old_number))
        click("Telekom")
        waitForText(text(R.string.mnp_auftragspreview_checkbox_information))
        // Ticks the first two checkboxes in tree order.
        app.compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
        app.compose.onAllNodes(isToggleable())[1].performScrollTo().performClick()
        click(text(R.string.mnp_auftragspreview_btn_import_letztes))

        // Passes once the MNP record from the setup carries the provider shortcut and contract
        // type the flow sends.
        waitForBackend { mnp!!.otherProviderShortcut == "TMOB" && mnp!!.otherContract.contractType == "Postpaid" }
    }
}
