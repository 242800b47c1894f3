/*
 * Runs RemoteMainAppRepository and the app state against a BackendServer on the local host, wiring
 * them with the app's own Koin definitions. Construction order matters: the server starts, its
 * base URL goes into three system properties, and the key store is prepared. Only then does Koin
 * start, and only after that are the singles resolved. Each test signs up a user through
 * AuthenticationService, arranges backend data in server.store under its lock, and calls
 * repository methods. It then compares the backend's records with appState.state. The rule stops
 * the server and clears the properties afterwards.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.testing.describedBeforeKoinStops
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import de.elnonix.flex.AppStateStoreDefinition
import de.elnonix.flex.PushalotApiRepositoryDefinition
import de.elnonix.flex.PushalotAuthInterceptorDefinition
import de.elnonix.flex.PushalotInteractorDefinition
import de.elnonix.flex.RemoteMainAppRepositoryImplDefinition
import de.elnonix.flex.interactors.PushalotInteractor
import de.elnonix.flex.models.Subscription
import de.elnonix.flex.APIModelMapperDefinition
import de.elnonix.flex.AppCoroutineScopeDefinition
import de.elnonix.flex.RouterCredentialsRepositoryDefinition
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.appstate.Product
import de.elnonix.flex.models.appstate.customer.CustomerProduct
import de.elnonix.flex.models.appstate.line
import de.elnonix.flex.models.appstate.customer.customer_product_services.Iban
import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.models.error.ErrorConverter
import de.elnonix.flex.models.error.ReadableException
import de.elnonix.flex.network.ApolloDefaultHeaderProvider
import de.elnonix.flex.network.ApolloHeaderInterceptor
import de.elnonix.flex.network.ContentTypeFixInterceptor
import de.elnonix.flex.network.NetworkHandler
import de.elnonix.flex.network.ServerConfigProvider
import de.elnonix.flex.network.log.APIDebugInterceptor
import de.elnonix.flex.network.log.NetworkDebugLogger
import de.elnonix.flex.persistence.DataStoreDelegate
import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.persistence.EncryptedDataStoreImpl
import de.elnonix.flex.repositories.appstatestore.APICacheDataSource
import de.elnonix.flex.repositories.appstatestore.AppConfigDataSource
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.appstatestore.AppStateStore
import de.elnonix.flex.repositories.appstatestore.AuthenticationDataSource
import de.elnonix.flex.repositories.appstatestore.LocalStateDataSource
import de.elnonix.flex.repositories.router.RouterCredentialsRepository
import de.elnonix.flex.repositories.settings.AppStateSettingsRepositoryImpl
import de.elnonix.flex.repositories.settings.AuthenticationServiceSettingsRepositoryImpl
import de.elnonix.flex.repositories.settings.ServerConfigurationSettingsRepositoryImpl
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.services.authentication.CognitoUserPoolProvider
import de.elnonix.flex.testing.AndroidKeyStoreStandIn
import de.elnonix.flex.tracking.Event
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.tracking.Tracker
import de.elnonix.flex.util.StringProvider
import de.elnonix.lockscreen.LockscreenManager
import de.elnonix.server.BackendServer
import de.elnonix.server.User
import java.security.KeyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The repository and the app state through the app's Koin definitions, against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class RemoteMainAppRepositoryTest {
    /**
     * This is a field initialiser, so the server is already running when the koin initialiser
     * below reads server.baseUrl.
     */
    private val server = BackendServer(0).start()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The Tracker defined in the module appends every tracked event to this list.
     */
    private val events = mutableListOf<Event>()

    /**
     * This runs during construction, after server and context are set. The system properties are
     * set here before any single is built, so the network, remote config and push singles are
     * created after their URLs point at the local server.
     */
    private val koin = run {
        System.setProperty(ServerConfigProvider.LOCAL_URL_PROPERTY, "${server.baseUrl}/graphql")
        System.setProperty("de.elnonix.reco.url", "${server.baseUrl}/config/remote-config.json")
        System.setProperty(PushalotApiRepositoryImpl.URL_PROPERTY, "${server.baseUrl}/push/")
        AndroidKeyStoreStandIn.install()
        // Each call makes a new DataStoreImpl over the named file. Each file name is used only
        // once in the module, so no file gets two open stores.
        fun store(name: String) = DataStoreImpl(DataStoreDelegate(context, name))
        // load(null) initialises the key store without an input stream. The instance is handed to
        // the encrypted store behind TempSecureStoreRepositoryImpl.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        startKoin {
            modules(module {
                single<Context> { context }
                single { StringProvider(context) }
                single { ErrorConverter(get()) }
                single { ServerConfigProvider(ServerConfigurationSettingsRepositoryImpl(store("ServerConfiguration.Settings"))) }
                single {
                    AuthenticationService(
                        AuthenticationServiceSettingsRepositoryImpl(store("AuthenticationService.Settings")).apply { markDidMigrateToLastUserName() },
                        CognitoUserPoolProvider(context, get()), get(),
                        TempSecureStoreRepositoryImpl(EncryptedDataStoreImpl(keyStore, DataStoreDelegate(context, "TempSecureStore.Settings")))
                    )
                }
                single {
                    NetworkHandler(
                        context, get(), ContentTypeFixInterceptor(), ApolloHeaderInterceptor(ApolloDefaultHeaderProvider(get(), get())),
                        APIDebugInterceptor(NetworkDebugLogger(context, CoroutineScope(Dispatchers.IO))), get()
                    )
                }
                // These four lines bind the sources to AppStateStore.DataSource in addition to
                // their own types, so all four can be resolved together as that type.
                single { AppConfigRepositoryImpl(store("FeatureFlags.Settings")) } bind AppConfigRepository::class
                single { APICacheDataSource(get()) } bind AppStateStore.DataSource::class
                single { AuthenticationDataSource(get()) } bind AppStateStore.DataSource::class
                single { LocalStateDataSource(AppStateSettingsRepositoryImpl(store("AppState.Settings"))) } bind AppStateStore.DataSource::class
                single { AppConfigDataSource(get()) } bind AppStateStore.DataSource::class
                // This uses the app's own definition for the store. It is also bound to
                // AppStateProvider, the type through which the tests read state.
                single(definition = AppStateStoreDefinition) bind AppStateProvider::class
                single { APIModelMapperDefinition()(this, it) }
                // The Tracker only records events into the events list; start and trackScreen do
                // nothing.
                single<Tracker> {
                    object : Tracker {
                        override fun start() = Unit
                        override fun trackScreen(screenName: ScreenName) = Unit
                        override fun track(event: Event) { events += event }
                    }
                }
                single<LockscreenManager> { de.elnonix.lockscreen.LockscreenManagerImpl(context) }
                single(definition = RouterCredentialsRepositoryDefinition) bind RouterCredentialsRepository::class
                // This is the repository under test, built by the app's own definition from the
                // singles above.
                single<RemoteMainAppRepository> { RemoteMainAppRepositoryImplDefinition()(this, it) }
                single { PushalotAuthInterceptorDefinition()(this, it) }
                single(definition = PushalotApiRepositoryDefinition) bind PushalotApiRepository::class
                single(named("AppIoScope"), definition = AppCoroutineScopeDefinition)
                single(definition = PushalotInteractorDefinition)
            })
        }.koin
    }
    /**
     * Resolving these three builds their singles and what they depend on. That happens here, after
     * the properties and key store above are in place.
     */
    private val repository: RemoteMainAppRepository = koin.get()
    private val appState: AppStateProvider = koin.get()
    private val auth: AuthenticationService = koin.get()

    /**
     * The after block stops the server and clears the three properties set during construction, so
     * a later test class does not reach this server's URLs.
     */
    @get:Rule
    val teardown = describedBeforeKoinStops(after = {
        server.stop()
        System.clearProperty(ServerConfigProvider.LOCAL_URL_PROPERTY)
        System.clearProperty("de.elnonix.reco.url")
        System.clearProperty(PushalotApiRepositoryImpl.URL_PROPERTY)
    })

    /**
     * Signs up, then confirms with the code CognitoUserPool.lastConfirmationCode gives for the
     * name, which creates a session. The session's token is then mapped back to the backend's
     * User, and !! fails the test if that mapping gives null.
     */
    private suspend fun signUp(name: String): User {
        auth.signUpUser(name, "$name@example.org", "Geheim-123")
        auth.confirmSignupAndCreateSession(CognitoUserPool.lastConfirmationCode(name))
        return BackendServer.readToken(auth.getToken())!!
    }

    @Test
    fun loadingTheDashboardFillsTheAppStateWithTheCustomerProduct() = runBlocking {
        val user = signUp("kunde1")
        // Every access to server.store in these tests is made while holding the store's monitor.
        // The block returns the new product, which the asserts compare against.
        val held = synchronized(server.store) {
            server.store.createCustomer(user)
            server.store.addCustomerProduct(user, Product.funk.id.value)
        }

        // This call alone must bring the backend's customer and product into appState.state;
        // nothing else in the test touches the state.
        repository.refreshCustomer()

        val state = appState.state
        assertTrue(state.isSignedIn)
        // The customer has exactly one product, the one created above, and that same product is
        // also the selected customerProduct.
        assertEquals(listOf(CustomerProduct.Id(held.id)), state.customerState.customer!!.customerProducts.map { it.id })
        assertEquals(CustomerProduct.Id(held.id), state.customerState.customerProduct!!.id)
        assertEquals(Product.funk.id, state.customerState.customerProduct!!.productID)
    }

    @Test
    fun theOrderStepsChangeTheBackendAndTheAppState() = runBlocking {
        val user = signUp("kunde2")
        repository.getOrCreateCustomerID()
        // tariff selection, then a pool number
        repository.prefetchTariffs(null)
        val tariff = appState.state.availableTariffs.first()
        // addTariff puts the choice into localState.pickedTariff, as the next assert shows. The
        // final asserts find that pick cleared after the order steps.
        repository.addTariff(tariff)
        assertEquals(tariff.id, appState.state.localState.pickedTariff!!.tariffId)
        // The search string is empty, and the first number offered is reserved. It is later
        // expected as the state's mobile number.
        val number = repository.fetchAvailablePhoneNumbers("").first()
        repository.reservePhoneNumber(number)
        // product setup
        repository.refreshCustomer()
        val customerProduct = repository.getOrCreateCustomerProduct()
        // The two IfNeeded calls act on the tariff and number picked above. Their effect shows at
        // the end as a single backend tariff equal to the pick and as cleared local picks.
        repository.addPickedTariffIfNeeded()
        repository.addReservedPoolNumberIfNeeded()
        repository.getOrCreateLine()
        // personal data, identification, address, SEPA, order
        repository.updateCustomerDetails("kunde2@example.org", CustomDate.parse("1990-05-01"), "Erika", "Muster")
        repository.verifyAndUpdateIdentification("T22000129", "ID_CARD")
        repository.updateAddress(Address("Chausseestraße", "1", "10115", "Berlin"))
        repository.addSepaPaymentMethod("Erika Muster", Iban("DE02120300000000202051"))
        // This is the last step. Afterwards the backend product must have left the state
        // "CREATED".
        repository.orderCustomerProductIfNeeded()

        // The backend must hold exactly one tariff, the one picked, and exactly one line, whose id
        // the app state must match.
        val held = synchronized(server.store) { server.store.customerProduct(user, customerProduct.id.value) }
        assertEquals(tariff.id.value, held.tariffs.single().info.id)
        assertTrue(held.state != "CREATED")
        val state = appState.state
        // The enum name of the app's product state must equal the backend's state string.
        assertEquals(held.state, state.customerState.customerProduct!!.state.name)
        assertEquals("10115", state.customerState.customer!!.address!!.postalCode)
        assertEquals(held.lines.single().id, state.customerState.line!!.id.value)
        assertEquals(number, state.customerState.mobileNumber!!.number)
        assertNull(state.localState.pickedTariff)
        assertNull(state.localState.pickedPhoneNumber)
    }

    @Test
    fun theRemoteConfigComesFromTheBackendAndBackendErrorsAreReadable() = runBlocking {
        // The title is set on the server before refresh, so the fetched config must carry it into
        // appState.state.appConfig.
        server.remoteConfig["dashboardMessage"] = mapOf("isEnabled" to true, "title" to "Wartung heute")
        koin.get<AppConfigRepository>().refresh()
        assertEquals("Wartung heute", appState.state.appConfig.dashboardMessage.title)

        signUp("kunde3")
        // With this short IBAN the call must throw ReadableException. A normal return yields null,
        // and the elvis operator then ends the test through fail.
        val error = try {
            repository.addSepaPaymentMethod("Erika Muster", Iban("DE00"))
            null
        } catch (e: ReadableException) {
            e
        } ?: return@runBlocking fail("no error")
        assertTrue(error.message!!.isNotBlank())
    }

    @Test
    fun registeringForPushSendsTheDeviceTokenAndTheCustomerSubscription() = runBlocking {
        signUp("kunde4")
        val customerId = repository.getOrCreateCustomerID()
        repository.refreshCustomer()

        // the push token arrives on the main thread
        val registration = async(Dispatchers.IO) { koin.get<PushalotInteractor>().register() }
        while (!registration.isCompleted) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        registration.await()

        // the stand-in answers the subscriptions it holds for the registered device (404 for an unknown one)
        assertEquals(listOf(Subscription(parameter = customerId.value)), koin.get<PushalotApiRepository>().registrationFlow.first())
    }
}
