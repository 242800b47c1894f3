// Test helper: starts the backend stand-in on 127.0.0.1, points the app's settings at it and
// launches the real App and MainActivity; stops Koin and the server after each test.
package de.elnonix.flex.testing

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import de.elnonix.consent.domain.ApiRepository
import de.elnonix.flex.App
import de.elnonix.flex.network.ServerConfigProvider
import de.elnonix.flex.repositories.PushalotApiRepositoryImpl
import de.elnonix.flex.repositories.settings.AuthenticationServiceSettingsRepository
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.views.MainActivity
import de.elnonix.server.BackendServer
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Use as `@get:Rule val app = AppTestRule()` in a Robolectric test class annotated
 * `@Config(application = App::class)` (other tests run on a plain Application); [compose] finds
 * and clicks nodes of MainActivity, [server] is the backend stand-in (its store holds the customers).
 */
class AppTestRule : TestRule {
    val server: BackendServer = BackendServer(0)
    val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> =
        createAndroidComposeRule<MainActivity>()

    private val backend = describedBeforeKoinStops(
        before = {
            check(ApplicationProvider.getApplicationContext<Context>() is App) {
                "AppTestRule needs @Config(application = App::class) on the test class"
            }
            server.start()
            val url = "http://127.0.0.1:${server.port}"
            System.setProperty(ServerConfigProvider.LOCAL_URL_PROPERTY, "$url/graphql")
            System.setProperty("de.elnonix.reco.url", "$url/config/remote-config.json")
            System.setProperty(PushalotApiRepositoryImpl.URL_PROPERTY, "$url/push/")
            ApiRepository.serverUrl = url
            // App started before this rule: its API clients hear of the local configuration now.
            GlobalContext.get().get<ServerConfigProvider>().notifyListeners()
            // With nobody signed in, the App's start-up session check signs out on a background
            // thread; the test begins once that check has ended (it marks the migration last).
            val settings = GlobalContext.get().get<AuthenticationServiceSettingsRepository>()
            GlobalContext.get().get<AuthenticationService>()
            val end = System.currentTimeMillis() + 10_000
            while (!settings.didMigrateToLastUserName) {
                check(System.currentTimeMillis() < end) { "the App's start-up session check did not end" }
                Thread.sleep(10)
            }
            AndroidKeyStoreStandIn.install()
            // The manifest's start-up provider initializes WorkManager on a device; Robolectric
            // runs no providers. Each test's App gets its own (the instance is static).
            WorkManagerImpl.setDelegate(WorkManagerImpl(ApplicationProvider.getApplicationContext(), Configuration.Builder().build()))
        },
        after = {
            ApiRepository.serverUrl = null
            System.clearProperty(ServerConfigProvider.LOCAL_URL_PROPERTY)
            System.clearProperty("de.elnonix.reco.url")
            System.clearProperty(PushalotApiRepositoryImpl.URL_PROPERTY)
            server.stop()
        })

    /** Waits for [text]; the main looper's clock moves on meanwhile, so delays on the main thread end. */
    fun waitForText(text: String) = compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(backend).around(compose).apply(base, description)
}
