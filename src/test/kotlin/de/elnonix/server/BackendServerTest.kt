package de.elnonix.server

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Operation
import de.elnonix.flex.graphql.AddTariffMutation
import de.elnonix.flex.graphql.CreateCustomerMutation
import de.elnonix.flex.graphql.CreateCustomerProductMutation
import de.elnonix.flex.graphql.CustomerQuery
import de.elnonix.flex.graphql.TariffsForObservationQuery
import graphql.ExecutionInput
import graphql.ParseAndValidate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.lang.reflect.Modifier

/** The backend stand-in against the app's own operations. */
class BackendServerTest {
    private val server = BackendServer(0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun everyOperationDocumentOfTheAppFitsTheSchema() {
        val schema = BackendSchema.build(server.store).graphQLSchema
        val operations = appOperations()
        assertTrue(operations.size >= 91)
        operations.forEach { operation ->
            val errors = ParseAndValidate.parseAndValidate(schema, ExecutionInput.newExecutionInput(operation.document()).build()).errors
            assertTrue("${operation::class.simpleName}: $errors", errors.isEmpty())
        }
    }

    @Test
    fun aMutationChangesWhatAQueryReads() = runBlocking {
        val apollo = ApolloClient.Builder().serverUrl("${server.baseUrl}/graphql")
            .addHttpHeader("Authorization", BackendServer.token("user-1", "kunde@example.org")).build()
        apollo.mutation(CreateCustomerMutation()).execute().dataAssertNoErrors
        val cpId = apollo.mutation(CreateCustomerProductMutation("102")).execute().dataAssertNoErrors.CustomerProductAdd.id
        suspend fun tariffs() = apollo.query(TariffsForObservationQuery(cpId)).execute().dataAssertNoErrors
            .CustomerProduct.onMobileCustomerProduct!!.tariffCustomerProductServices.map { it.tariffFragment.productServiceInfo.productServiceFragment.label }
        assertEquals(emptyList<String>(), tariffs())
        apollo.mutation(AddTariffMutation(cpId, "104")).execute().dataAssertNoErrors
        assertEquals(listOf("FLEX M"), tariffs())
        apollo.close()
    }

    /** One instance of each operation class in de.elnonix.flex.graphql (made without a constructor: only document() is read). */
    private fun appOperations(): List<Operation<*>> {
        val root = File(CustomerQuery::class.java.protectionDomain.codeSource.location.toURI())
        val unsafeClass = Class.forName("sun.misc.Unsafe")
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val allocate = unsafeClass.getMethod("allocateInstance", Class::class.java)
        return File(root, "de/elnonix/flex/graphql").listFiles { f -> f.name.endsWith(".class") && '$' !in f.name }!!
            .map { Class.forName("de.elnonix.flex.graphql." + it.name.removeSuffix(".class")) }
            .filter { Operation::class.java.isAssignableFrom(it) && !it.isInterface && !Modifier.isAbstract(it.modifiers) }
            .map { allocate.invoke(unsafe, it) as Operation<*> }
    }
}
