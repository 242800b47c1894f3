/*
 * Runs the backend server on a free port for each test and checks it against the app's generated
 * GraphQL operations. One test validates every operation document found among the compiled classes
 * against the server's graphql-java schema. The other sends mutations and a query over HTTP,
 * encoded and decoded by the operations' own Apollo adapters, and checks that adding a tariff
 * changes what the query returns.
 */
package de.elnonix.server

import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import de.elnonix.flex.graphql.AddTariffMutation
import de.elnonix.flex.graphql.CreateCustomerMutation
import de.elnonix.flex.graphql.CreateCustomerProductMutation
import de.elnonix.flex.graphql.CustomerQuery
import de.elnonix.flex.graphql.TariffsForObservationQuery
import graphql.ExecutionInput
import graphql.ParseAndValidate
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.lang.reflect.Modifier
import java.net.HttpURLConnection
import java.net.URI

/** The backend stand-in against the app's own operations. */
class BackendServerTest {
    /**
     * Port 0 lets the system pick a free port; JUnit creates a new instance, and so a new server,
     * for each test.
     */
    private val server = BackendServer(0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun everyOperationDocumentOfTheAppFitsTheSchema() {
        val schema = BackendSchema.build(server.store).graphQLSchema
        val operations = appOperations()
        // A lower bound, so a class scan that finds too few classes fails instead of validating
        // nothing.
        assertTrue(operations.size >= 91)
        operations.forEach { operation ->
            val errors = ParseAndValidate.parseAndValidate(schema, ExecutionInput.newExecutionInput(operation.document()).build()).errors
            assertTrue("${operation::class.simpleName}: $errors", errors.isEmpty())
        }
    }

    @Test
    fun aMutationChangesWhatAQueryReads() {
        val token = BackendServer.token("user-1", "kunde@example.org")
        send(token, CreateCustomerMutation())
        val cpId = send(token, CreateCustomerProductMutation("102")).CustomerProductAdd.id
        // Queries afresh on each call; the !! fails if the answer lacks the mobile product
        // fragment.
        fun tariffs() = send(token, TariffsForObservationQuery(cpId)).CustomerProduct.onMobileCustomerProduct!!
            .tariffCustomerProductServices.map { it.tariffFragment.productServiceInfo.productServiceFragment.label }
        assertEquals(emptyList<String>(), tariffs())
        send(token, AddTariffMutation(cpId, "104"))
        assertEquals(listOf("FLEX M"), tariffs())
    }

    /**
     * Sends the operation as the app's Apollo client does (its request JSON, the token header) and reads the answer
     * with its response adapters. Plain HttpURLConnection: OkHttp here would set up Conscrypt outside Robolectric.
     */
    private fun <D : Operation.Data> send(token: String, operation: Operation<D>): D {
        val request = Buffer().also { operation.composeJsonRequest(BufferedSinkJsonWriter(it)) }.readByteArray()
        val c = URI("${server.baseUrl}/graphql").toURL().openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", token)
        c.outputStream.use { it.write(request) }
        // Reading the body sends the request; an HTTP error status makes getInputStream throw, and
        // dataAssertNoErrors throws if the response carries errors or no data.
        return operation.parseJsonResponse(c.inputStream.readBytes().decodeToString()).dataAssertNoErrors
    }

    /** One instance of each operation class in de.elnonix.flex.graphql (made without a constructor: only document() is read). */
    private fun appOperations(): List<Operation<*>> {
        // The folder holding the compiled classes; if they came from a jar, listFiles would give
        // null and the !! below would throw.
        val root = File(CustomerQuery::class.java.protectionDomain.codeSource.location.toURI())
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val allocate = unsafeClass.getMethod("allocateInstance", Class::class.java)
        // Names containing '$' belong to nested classes, such as a query's Data type, and are
        // skipped; each remaining name maps to its class.
        return File(root, "de/elnonix/flex/graphql").listFiles { f -> f.name.endsWith(".class") && '$' !in f.name }!!
            .map { Class.forName("de.elnonix.flex.graphql." + it.name.removeSuffix(".class")) }
            .filter { Operation::class.java.isAssignableFrom(it) && !it.isInterface && !Modifier.isAbstract(it.modifiers) }
            .map { allocate.invoke(unsafe, it) as Operation<*> }
    }
}
