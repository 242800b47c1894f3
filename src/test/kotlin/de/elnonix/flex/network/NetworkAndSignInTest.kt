/*
 * Wires the network and sign-in classes by hand against a BackendServer and the key store that
 * AndroidKeyStoreStandIn installs. The init block sets the local URL property and installs the key
 * store before building anything. It then builds the settings stores, the authentication service
 * and, last, NetworkHandler, whose header provider takes that service. Tests sign up and confirm
 * with CognitoUserPool.lastConfirmationCode, call the backend through NetworkHandler, and check
 * that failures arrive as the app's error types with their German texts. tearDown stops the server
 * and clears the property.
 */
package de.elnonix.flex.network

import de.elnonix.flex.testing.describedBeforeKoinStops
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import de.elnonix.flex.R
import de.elnonix.flex.graphql.CreateCustomerMutation
import de.elnonix.flex.graphql.CustomerQuery
import de.elnonix.flex.graphql.MNPProvidersQuery
import de.elnonix.flex.models.error.CodeMismatchException
import de.elnonix.flex.models.error.EmailAlreadyExists
import de.elnonix.flex.models.error.ErrorConverter
import de.elnonix.flex.models.error.NotAuthorizedException
import de.elnonix.flex.network.log.APIDebugInterceptor
import de.elnonix.flex.network.log.NetworkDebugLogger
import de.elnonix.flex.persistence.DataStoreDelegate
import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.persistence.EncryptedDataStoreImpl
import de.elnonix.flex.repositories.TempSecureStoreRepositoryImpl
import de.elnonix.flex.repositories.settings.AuthenticationServiceSettingsRepositoryImpl
import de.elnonix.flex.repositories.settings.ServerConfigurationSettingsRepositoryImpl
import de.elnonix.flex.services.authentication.AuthenticationService
import de.elnonix.flex.services.authentication.CognitoUserPoolProvider
import de.elnonix.flex.testing.AndroidKeyStoreStandIn
import de.elnonix.flex.util.StringProvider
import de.elnonix.server.BackendServer
import java.io.File
import java.security.KeyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** Sign-in over the Cognito stand-in and the network client against the backend stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class NetworkAndSignInTest {
    /**
     * Started in a field initializer. JUnit makes a new instance per test, so each test gets its
     * own running server before init reads its baseUrl.
     */
    private val server = BackendServer(0).start()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One ErrorConverter is shared by auth and networkHandler, so both map failures the same way.
     */
    private val errorConverter = ErrorConverter(StringProvider(context))
    /**
     * theNetworkDebugLogRecordsAnExchange reads both its state flow and the api-log directory it
     * fills.
     */
    private val logger = NetworkDebugLogger(context, CoroutineScope(Dispatchers.IO))
    private val serverConfigProvider: ServerConfigProvider
    private val auth: AuthenticationService
    private val networkHandler: NetworkHandler

    init {
        // The first test expects this property to select the configuration named local.
        System.setProperty(ServerConfigProvider.LOCAL_URL_PROPERTY, "${server.baseUrl}/graphql")
        // Installed before the KeyStore.getInstance call below, so that the call has an
        // AndroidKeyStore to return.
        AndroidKeyStoreStandIn.install()
        // Each repository gets its own store name, keeping their settings apart.
        fun store(name: String) = DataStoreImpl(DataStoreDelegate(context, name))
        serverConfigProvider = ServerConfigProvider(ServerConfigurationSettingsRepositoryImpl(store("ServerConfiguration.Settings")))
        val settings = AuthenticationServiceSettingsRepositoryImpl(store("AuthenticationService.Settings"))
        settings.markDidMigrateToLastUserName()
        // A KeyStore must be loaded before use, and load(null) does that without a stream.
        val secureStore = TempSecureStoreRepositoryImpl(
            EncryptedDataStoreImpl(KeyStore.getInstance("AndroidKeyStore").apply { load(null) }, DataStoreDelegate(context, "TempSecureStore.Settings"))
        )
        // Built before networkHandler, because the header provider takes it.
        auth = AuthenticationService(settings, CognitoUserPoolProvider(context, serverConfigProvider), errorConverter, secureStore)
        // The same serverConfigProvider feeds the handler and the header provider, so both resolve
        // the same configuration.
        networkHandler = NetworkHandler(
            context, serverConfigProvider, ContentTypeFixInterceptor(),
            ApolloHeaderInterceptor(ApolloDefaultHeaderProvider(serverConfigProvider, auth)),
            APIDebugInterceptor(logger), errorConverter
        )
    }

    /** Koin gives the app's readable errors their texts. */
    @get:Rule
    val koin = describedBeforeKoinStops(before = {
        startKoin { modules(module { single { StringProvider(context) } }) }
    })

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ServerConfigProvider.LOCAL_URL_PROPERTY)
    }

    @Test
    fun signedUpUserReadsOwnCustomerThroughTheNetworkHandler() = runBlocking {
        assertEquals("local", serverConfigProvider.resolveConfiguration().name)
        // Sign-up stays UNCONFIRMED until the code from lastConfirmationCode is confirmed, which
        // also opens a session.
        assertEquals(AuthenticationService.SignUpState.UNCONFIRMED, auth.signUpUser("netz1", "netz1@example.org", "Geheim-123"))
        auth.confirmSignupAndCreateSession(CognitoUserPool.lastConfirmationCode("netz1"))
        assertTrue(auth.loggedIn.value)
        assertEquals("netz1@example.org", auth.email.value)

        val created = networkHandler.perform(CreateCustomerMutation()).customerCreate.id
        // The customer just created and the one returned for me must be the same record, so their
        // ids must match.
        assertEquals(created, networkHandler.fetchFromNetwork(CustomerQuery()).me.id)
    }

    @Test
    fun signInFailuresReachTheCallerAsReadableErrors() = runBlocking {
        auth.signUpUser("netz2", "netz2@example.org", "Geheim-123")
        // Picks a code that surely differs from the real one: 000000, or 111111 when 000000 is the
        // real code.
        val wrongCode = if (CognitoUserPool.lastConfirmationCode("netz2") == "000000") "111111" else "000000"
        val codeError = failure { auth.confirmSignupAndCreateSession(wrongCode) }
        assertTrue(codeError is CodeMismatchException)
        assertEquals("Der Code ist falsch.", codeError.message)

        auth.confirmSignupAndCreateSession(CognitoUserPool.lastConfirmationCode("netz2"))
        // Logs out first, so the login below starts without a session.
        auth.logout()
        val passwordError = failure { auth.login("netz2", "Falsch-123") }
        assertTrue(passwordError is NotAuthorizedException)
        assertEquals("E-Mail oder Passwort falsch.", passwordError.message)
        // A failed login leaves loggedIn false.
        assertTrue(!auth.loggedIn.value)

        // the pool's pre-sign-up check (COHO-E005) for an e-mail address already in use
        assertTrue(failure { auth.signUpUser("netz3", "netz2@example.org", "Geheim-123") } is EmailAlreadyExists)
    }

    @Test
    fun theNetworkDebugLogRecordsAnExchange() = runBlocking {
        val providers = networkHandler.fetchFromCacheOrNetwork(MNPProvidersQuery()).mnpOtherProviders

        // Finds the entry by operation name. request holds the query document, and response holds
        // the raw body, which must contain the first provider's name.
        val entry = logger.state.value.first { it.operationName == "MNPProviders" }
        assertEquals(MNPProvidersQuery().document(), entry.request)
        assertTrue(entry.response!!.contains(providers.first()!!.name))
        // Exactly one file, for the single exchange this test made.
        assertEquals(1, context.getDir("api-log", Context.MODE_PRIVATE).listFiles()!!.size)
    }

    @Test
    fun documentsLoadIntoAFileAndAMissingOneIsReported() = runBlocking {
        val url = "${server.baseUrl}/documents/agb.pdf"
        val file = File(context.cacheDir, "agb.pdf")
        // loadPdf returns the path it wrote to, and the content must begin with %PDF.
        assertEquals(file.absolutePath, networkHandler.loadPdf(url, file))
        assertTrue(file.readText().startsWith("%PDF"))
        assertTrue(networkHandler.probeFileExists(url))

        val missing = "${server.baseUrl}/documents/fehlt.pdf"
        // For a missing document probeFileExists returns false, while loadPdf throws an error
        // whose message is the error_fuel string.
        assertFalse(networkHandler.probeFileExists(missing))
        assertEquals(context.getString(R.string.error_fuel), failure { networkHandler.loadPdf(missing, File(context.cacheDir, "fehlt.pdf")) }.message)
    }

    /**
     * Runs block and returns what it throws. fail covers the case where nothing is thrown, and the
     * trailing throw only satisfies the Exception return type, since fail never returns normally.
     */
    private suspend fun failure(block: suspend () -> Unit): Exception {
        try {
            block()
        } catch (e: Exception) {
            return e
        }
        fail("no error")
        throw AssertionError()
    }
}
