package de.elnonix.flex.views.screens

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import de.elnonix.flex.App
import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.navigation.NavigationAccess
import de.elnonix.flex.models.FAQTag
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.testing.AppTestRule
import de.elnonix.flex.testing.signInWithoutCustomer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Login, forgot password, logout, end-of-life notice and FAQ by tag, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class AuthTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Fetched from Koin on each access, because each test's App starts a new Koin context and
     * AppTestRule stops it afterwards.
     */
    private val auth: AuthenticationService get() = GlobalContext.get().get()

    /** A customer of the backend with a confirmed Cognito user, signed out again, as after an earlier session. */
    private fun registered(name: String) = runBlocking {
        // This signs up and signs in; the customer is created under the store's lock, the same one
        // the other helpers take, and logout then leaves the app on the start screen. The e-mail
        // it answers is what openLogin types as the user name.
        val user = signInWithoutCustomer(name)
        synchronized(app.server.store) { app.server.store.createCustomer(user) }
        auth.logout()
        "$name@example.org"
    }

    /**
     * Unlike AppTestRule.waitForText, this does not move the main looper's clock; it polls for up
     * to 10 seconds.
     */
    private fun waitForText(text: String) =
        app.compose.waitUntil(10_000) { app.compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Picks the one editable node that also carries the label's text; two matching fields would
     * make onNode fail.
     */
    private fun type(label: String, text: String) =
        app.compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)

    private fun openLogin(email: String, password: String) {
        waitForText("Willkommen")
        app.compose.onNodeWithText("Anmelden").performClick()
        waitForText("Passwort vergessen?")
        type("E-Mail", email)
        type("Passwort", password)
        // More than one node may read "Anmelden" here; the first one in the tree is clicked.
        app.compose.onAllNodesWithText("Anmelden").onFirst().performClick()
    }

    /** Asks for a reset code from the login screen, then enters the code [typed] makes of the mailed one and a new password. */
    private fun resetPassword(email: String, typed: (String) -> String) {
        waitForText("Willkommen")
        app.compose.onNodeWithText("Anmelden").performClick()
        waitForText("Passwort vergessen?")
        app.compose.onNodeWithText("Passwort vergessen?").performClick()
        waitForText("Gib deine E-Mail-Adresse ein")
        app.compose.onNode(hasSetTextAction()).performTextInput(email)
        app.compose.onNodeWithText("Absenden").performClick()

        waitForText("Wir haben dir einen Code an $email gesendet")
        type("Code", typed(CognitoUserPool.lastConfirmationCode(email)))
        type("Neues Passwort", "Neu-Geheim-456")
        // The button is scrolled into view first, because it may sit below the fields.
        app.compose.onAllNodesWithText("Passwort ändern").onFirst().performScrollTo().performClick()
    }

    @Test
    fun loginOpensTheDashboard() {
        val email = registered("auth1")
        openLogin(email, "Geheim-123")
        waitForText("Finanzen")
        assert(auth.loggedIn.value)
    }

    @Test
    fun aWrongPasswordShowsTheReadableErrorAndTheNextTrySignsIn() {
        val email = registered("auth2")
        openLogin(email, "Falsch-123")
        waitForText("E-Mail oder Passwort falsch.")
        assertFalse(auth.loggedIn.value)

        // The error box takes the width only: the links and the button below it stay, and a second try signs in.
        app.compose.onNodeWithText("Passwort vergessen?").assertIsDisplayed()
        // Replaces the text, because the field still holds the wrong password.
        app.compose.onNode(hasSetTextAction() and hasText("Passwort")).performTextReplacement("Geheim-123")
        app.compose.onAllNodesWithText("Anmelden").onFirst().assertIsDisplayed().performClick()
        waitForText("Finanzen")
    }

    @Test
    fun forgotPasswordSetsANewPasswordWithTheMailedCode() {
        val email = registered("auth3")
        resetPassword(email) { code -> code }
        waitForText("Passwort geändert")

        // login throws unless the new password is accepted, so returning normally is the check.
        runBlocking { auth.login(email, "Neu-Geheim-456") }
    }

    @Test
    fun aWrongResetCodeShowsTheReadableError() {
        val email = registered("auth4")
        // The code typed never matches the mailed one: a mailed "000000" becomes "111111", and any
        // other code becomes "000000".
        resetPassword(email) { code -> if (code == "000000") "111111" else "000000" }
        waitForText("Der Code ist falsch.")
    }

    @Test
    fun logoutFromTheContactTabReturnsToTheStartScreen() {
        // The sign-in goes through the service, not the UI; the app follows the new session to its
        // tabs.
        signInWithoutCustomer("auth5")
        waitForText("Kontakt")
        app.compose.onNodeWithText("Kontakt").performClick()
        waitForText("Abmelden")
        app.compose.onNodeWithText("Abmelden").performScrollTo().performClick()
        waitForText("Willkommen")
        assertFalse(auth.loggedIn.value)
    }

    @Test
    fun theEndOfLifeNoticeFromTheRemoteConfigReplacesTheAppAndSignsOut() {
        signInWithoutCustomer("auth6")
        waitForText("Finanzen")
        app.server.remoteConfig["endOfLife"] = mapOf("isEnabled" to true, "message" to "Diese Version wird nicht mehr unterstützt.")
        // Back in the foreground, the app fetches the remote config again.
        app.compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        app.compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)

        waitForText("Diese Version wird nicht mehr unterstützt.")
        // Sign-out may come after the notice shows, so this polls instead of checking once.
        app.compose.waitUntil(10_000) { !auth.loggedIn.value }
        app.compose.onNodeWithText("Finanzen").assertDoesNotExist()
    }

    /** The navigation access of the screen that shows [text], as its composables read it. */
    private fun navigationOf(text: String): NavigationAccess {
        // layoutInfo gives no access to the composition locals through its own type, so the getter
        // is called by name on the runtime class; a node class without it throws
        // NoSuchMethodException.
        val node = app.compose.onAllNodesWithText(text).onFirst().fetchSemanticsNode().layoutInfo
        val locals = node.javaClass.getMethod("getCompositionLocalMap").invoke(node) as CompositionLocalMap
        return locals[LocalNavigationAccess]
    }

    @Test
    fun faqForATagListsOnlyTheAnswersCarryingIt() {
        waitForText("Willkommen")
        // as the number-porting screens open it
        val navigation = navigationOf("Willkommen")
        // Navigation is started on the UI thread.
        app.compose.runOnUiThread { navigation.startFlowWithArgument(FlexDestination.FaqForTag, FAQTag.mnpTag) }
        waitForText("Kann ich meine Rufnummer mitnehmen?")
        // An answer tagged for number porting must show, and a question without that tag must not.
        app.compose.onNodeWithText("Ja, wähle bei der Rufnummer die Mitnahme.").assertExists()
        app.compose.onNodeWithText("Wie aktiviere ich meine SIM-Karte?").assertDoesNotExist()
    }
}
