/*
 * Runs the whole App under Robolectric with AppTestRule, which supplies the backend server and a
 * Compose rule with a running activity. The tests cover push registration and subscriptions, push
 * messages, the WorkManager teaser refresh, the review request and deep links. Each test changes
 * the backend through app.server while holding the lock of the object it touches, then polls with
 * until. until idles the main looper on each round, because network answers resume there. Helpers
 * sign in a customer and refresh it the way the login does, open links through the activity the
 * manifest resolves, and send the activity to the background and back.
 */
package de.elnonix.flex.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import de.elnonix.flex.App
import de.elnonix.flex.models.TeaserContent
import de.elnonix.flex.models.appstate.AppState
import de.elnonix.flex.models.appstate.isLineActive
import de.elnonix.flex.models.appstate.selectedCustomerProduct
import de.elnonix.flex.models.appstate.customer.CustomerProductState
import de.elnonix.flex.repositories.PushalotApiRepository
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.schedule.ScheduledWork
import de.elnonix.flex.schedule.Scheduler
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.services.notifications.PushalotService
import de.elnonix.flex.testing.AppTestRule
import de.elnonix.flex.testing.signInWithoutCustomer
import de.elnonix.flex.util.BuildConfigProvider
import de.elnonix.flex.views.MainActivity
import de.elnonix.server.BackendStore
import de.elnonix.server.LineActivationState
import de.elnonix.server.User
import de.elnonix.server.nowTime
import java.io.File
import java.io.ObjectInputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Push registration and messages, teaser refresh, in-app review and deep links of the started app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class BackgroundTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Looks the type up in the Koin context the started App created. Because the function is
     * inline and reified, callers give only the type argument.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()
    private val state: AppState get() = koin<AppStateProvider>().state
    /** Waits, running what the app posts to the main thread (network answers resume there). */
    private fun until(condition: () -> Boolean) = app.compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /** Signs up and in; [products] makes the customer's products in the backend, which the app then loads. */
    private fun <T> signedInCustomer(name: String, products: BackendStore.(User) -> T): T = runBlocking {
        // The user is signed in without a customer, so the customer is created directly in the
        // backend store under the lock.
        val user = signInWithoutCustomer(name)
        // The customer and its products are made in one locked block. products runs with the store
        // as its receiver, and its result is what signedInCustomer returns.
        val result = synchronized(app.server.store) { app.server.store.createCustomer(user); app.server.store.products(user) }
        // as the login does
        koin<RemoteMainAppRepository>().refreshCustomer()
        result
    }

    /**
     * The state is set after the product is created; callers pass backend state strings such as
     * "CREATED" or "ORDERED".
     */
    private fun BackendStore.product(user: User, state: String) = addCustomerProduct(user, "102").also { it.state = state }

    /** The customer ids this device's push subscriptions are for. */
    private fun subscribedCustomers() =
        synchronized(app.server.devices) { app.server.devices.values.single().second.map { it["parameter"] } }

    /**
     * Creates the service through Robolectric so that onNewToken and onMessageReceived can be
     * called on it directly.
     */
    private fun pushService() = Robolectric.setupService(PushalotService::class.java)

    /**
     * Opens [link] in the activity the manifest names for it, which hands it on to the running MainActivity (singleTask);
     * with [earlier], that activity is still open from the earlier link and gets [link] as a new intent.
     */
    private fun openLink(link: Intent, earlier: Intent? = null) {
        // Asks the package manager which activity handles the link and loads that class. The !!
        // fails the test if no activity does.
        val handler = Class.forName(koin<Context>().packageManager.resolveActivity(link, 0)!!.activityInfo.name).asSubclass(Activity::class.java)
        // The activity is created with the earlier intent when one is given, so it is already open
        // when link arrives as a new intent.
        val controller = Robolectric.buildActivity(handler, earlier ?: link).create()
        earlier?.let { controller.newIntent(link) }
        val handled = shadowOf(controller.get())
        // the latest first; the app may have started others before (the consent layer)
        val forwarded = generateSequence { handled.nextStartedActivity }.first { it.component?.className == MainActivity::class.java.name }
        // The forwarded intent is delivered through onNewIntent to the activity the Compose rule
        // holds.
        app.compose.activityRule.scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, forwarded) }
    }

    /** The app goes to the background and comes back. */
    private fun resume() {
        // Moving down to CREATED stops the activity, and moving back to RESUMED starts and resumes
        // it again.
        app.compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        app.compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
    }

    @Test
    fun theDeviceRegistersForPushAndSubscribesForTheSignedInCustomer() {
        // This is the token the messaging library gives this device. The test first waits until
        // the backend holds a device registered with it.
        val token = FirebaseMessaging.getInstance().token.result
        until { synchronized(app.server.devices) { app.server.devices.values.any { it.first == token } } }

        // The product is created in state CREATED, and the test keeps the id of its customer for
        // the subscription check.
        val customerId = signedInCustomer("bg1") { user -> product(user, "CREATED").customer.id }
        // the app has the answer as well
        until { subscribedCustomers() == listOf(customerId) && runBlocking { koin<PushalotApiRepository>().registrationFlow.first() }.isNotEmpty() }

        // After logout, the device's subscription list on the backend must become empty.
        runBlocking { koin<AuthenticationService>().logout() }
        until { subscribedCustomers().isEmpty() }
    }

    @Test
    fun aNewPushTokenReachesThePushApi() {
        // The test waits for the first registration, so single() below finds exactly one device.
        until { synchronized(app.server.devices) { app.server.devices.isNotEmpty() } }
        // The new token is handed straight to the service. The one device entry must end up
        // holding it, so the device count stays at one.
        pushService().onNewToken("neues-token")
        until { synchronized(app.server.devices) { app.server.devices.values.single().first == "neues-token" } }
    }

    @Test
    fun aPushMessageRefreshesTheCustomer() {
        val product = signedInCustomer("bg3") { user -> product(user, "CREATED") }
        // Waiting for CREATED first means the later ORDERED can only come from the refresh that
        // the push message triggers.
        until { state.customerState.customerProduct?.state == CustomerProductState.CREATED }
        synchronized(app.server.store) { product.state = "ORDERED" }

        // The message is empty; it carries no payload at all, yet it must still lead to the
        // refresh.
        pushService().onMessageReceived(RemoteMessage(Bundle()))
        until { state.customerState.customerProduct?.state == CustomerProductState.ORDERED }
    }

    @Test
    fun workManagerRefreshesTheTeaserContent() {
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        // scheduled hourly from the start
        assertEquals(1, workManager.getWorkInfosForUniqueWork(ScheduledWork.RefreshTeaserContent.tag).get().size)

        // the device's network is up (Robolectric's has no validated capability)
        val connectivity = WorkManagerImpl.getInstance(koin()).applicationContext.getSystemService(ConnectivityManager::class.java)!!
        val validated = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }
        // The capability is set on the active network, and the callbacks already registered are
        // told as well, because they only learn of the change through onCapabilitiesChanged.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, validated) }

        // This adds a one-time run under the same tag, and the test waits until some entry with
        // that tag has SUCCEEDED.
        koin<Scheduler>().enqueueOneTime(ScheduledWork.RefreshTeaserContent)
        until { workManager.getWorkInfosByTag(ScheduledWork.RefreshTeaserContent.tag).get().any { it.state == WorkInfo.State.SUCCEEDED } }
        // the hourly refresh stays scheduled
        assertFalse(workManager.getWorkInfosForUniqueWork(ScheduledWork.RefreshTeaserContent.tag).get().single().state.isFinished)

        val cache = File(koin<Context>().cacheDir, "teaser_cache")
        // The cache file holds an int count followed by that many serialised TeaserContent
        // objects. List(count) reads them in order.
        val subjects = ObjectInputStream(cache.inputStream()).use { input -> List(input.readInt()) { (input.readObject() as TeaserContent).subject } }
        assertEquals(listOf("Willkommen", "Freunde werben"), subjects)
    }

    @Test
    fun theReviewIsRequestedOnceTheRemoteConfigEnablesIt() {
        // a FUNK product whose line is active
        signedInCustomer("bg5") { user -> addCustomerProduct(user, "1").apply { state = "ORDERED"; lineActivationState = LineActivationState(nowTime(), nowTime()) } }
        until { state.customerState.isLineActive }
        app.server.remoteConfig["rating"] = mapOf("isEnabled" to true, "delay" to 1)
        // The first resume must bring the changed config into appConfig. The second resume then
        // has to lead to lastRatedVersion being set.
        resume()
        until { state.appConfig.rating.isEnabled }

        resume()
        until { state.localState.lastRatedVersion == "4.5.0" }
    }

    @Test
    fun aPushLinkSelectsItsCustomerProduct() {
        // The customer gets two ORDERED products, and the id of the second one is the one the link
        // carries.
        val second = signedInCustomer("bg6") { user -> product(user, "ORDERED"); product(user, "ORDERED").id }
        until { state.customerState.customer?.customerProducts?.size == 2 }
        // The second product must not already be selected, or the wait below would pass without
        // the extra having any effect.
        assertNotEquals(second, state.localState.selectedCustomerProductId?.value)

        // The link starts the app: the intent that creates MainActivity is handled as a later one is.
        ActivityScenario.launch<MainActivity>(Intent(koin<Context>(), MainActivity::class.java).putExtra("customerProductId", second)).use {
            // use closes the scenario once the selection has switched to the second product.
            until { state.localState.selectedCustomerProductId?.value == second }
        }
    }

    @Test
    fun thePayPalReturnLinkActivatesThePaymentMethod() {
        signedInCustomer("bg7") { user -> product(user, "CREATED") }
        // The test waits until a product is selected before it requests the challenge.
        until { state.selectedCustomerProduct != null }
        val buildConfig: BuildConfigProvider = koin()
        // Both return links come from BuildConfigProvider. The challenge's id must later match a
        // backend service that becomes ACTIVE.
        val challenge = runBlocking {
            koin<RemoteMainAppRepository>().requestPaypalApprovalChallenge(buildConfig.paypalPaymentAgreementSuccess, buildConfig.paypalPaymentAgreementCancel)
        }
        // PayPal's page (stand-in) sends the browser back to the app's return link
        val approval = URL(challenge.url).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header keeps the app link instead of the
        // connection loading it.
        approval.instanceFollowRedirects = false
        val returnLink = approval.getHeaderField("Location")

        // The cancel link opens first as the earlier intent, so the return link reaches the
        // already open handler as a new intent.
        openLink(Intent(Intent.ACTION_VIEW, Uri.parse(returnLink)), earlier = Intent(Intent.ACTION_VIEW, Uri.parse(buildConfig.paypalPaymentAgreementCancel)))
        // The test is done when any customer product in the backend has a service with the
        // challenge id in state ACTIVE.
        until { synchronized(app.server.store) { app.server.store.customers.values.flatMap { it.products }.flatMap { it.services }.any { it.id == challenge.id.value && it.state == "ACTIVE" } } }
    }
}
