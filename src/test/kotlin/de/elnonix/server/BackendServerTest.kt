package de.elnonix.server

import graphql.ExecutionInput
import graphql.ParseAndValidate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.HttpURLConnection
import java.net.URI

/** The backend stand-in against the app's own operation documents. */
class BackendServerTest {
    private val server = BackendServer(0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun everyOperationDocumentOfTheAppFitsTheSchema() {
        val schema = BackendSchema.build(server.store).graphQLSchema
        val files = appOperationFiles()
        assertTrue(files.size >= 91)
        files.forEach { (file, document) ->
            val errors = ParseAndValidate.parseAndValidate(schema, ExecutionInput.newExecutionInput(document).build()).errors
            assertTrue("${file.name}: $errors", errors.isEmpty())
        }
    }

    @Test
    fun aMutationChangesWhatAQueryReads() {
        val token = BackendServer.token("user-1", "kunde@example.org")
        post(token, "CreateCustomer")
        val cpId = post(token, "CreateCustomerProduct", """{"productID":"102"}""").obj("CustomerProductAdd").str("id")
        val tariffs = """{"customerProductID":"$cpId"}"""
        assertEquals("[]", post(token, "TariffsForObservation", tariffs).obj("CustomerProduct")["tariffCustomerProductServices"].toString())
        post(token, "AddTariff", """{"customerProductID":"$cpId","tariffID":"104"}""")
        val read = post(token, "TariffsForObservation", tariffs).obj("CustomerProduct")["tariffCustomerProductServices"].toString()
        assertTrue(read, read.contains("\"productServiceId\":\"104\"") && read.contains("\"label\":\"FLEX M\""))
    }

    private val documents by lazy { appOperationFiles().associate { (f, d) -> Regex("(?:query|mutation) (\\w+)").find(d)!!.groupValues[1] to d } }

    private fun post(token: String, operation: String, variables: String = "{}"): JsonObject {
        val c = URI("${server.baseUrl}/graphql").toURL().openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Authorization", token)
        val body = BackendServer.toJson(mapOf("operationName" to operation, "query" to documents.getValue(operation), "variables" to Json.parseToJsonElement(variables)))
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        val answer = Json.parseToJsonElement(c.inputStream.readBytes().decodeToString()) as JsonObject
        assertTrue(answer.toString(), answer["errors"] == null)
        return answer.obj("data")
    }

    private fun JsonObject.obj(key: String) = this[key] as JsonObject
    private fun JsonObject.str(key: String) = (this[key] as kotlinx.serialization.json.JsonPrimitive).content

    companion object {
        /**
         * The OPERATION_DOCUMENT text of each operation class in graphql/ (src/main/java, or unbuilt/ while
         * it waits there): the string literals from the first "query "/"mutation " on, joined where the
         * source concatenates them with +.
         */
        fun appOperationFiles(): List<Pair<File, String>> {
            val literal = Regex("\"([^\"\\\\]*(?:\\\\.[^\"\\\\]*)*)\"")
            return listOf("src/main/java", "unbuilt").map { File("$it/de/elnonix/flex/graphql") }
                .flatMap { it.listFiles { f -> f.name.endsWith("Query.kt") || f.name.endsWith("Mutation.kt") }?.toList() ?: emptyList() }
                .map { file ->
                    val s = file.readText()
                    var pos = Regex("\"(?=(query|mutation) )").find(s)?.range?.first ?: error("${file.name}: no operation document")
                    val text = StringBuilder()
                    while (true) {
                        val m = literal.matchAt(s, pos)!!
                        text.append(m.groupValues[1]); pos = m.range.last + 1
                        val plus = Regex("\\s*\\+\\s*").matchAt(s, pos)
                        if (plus != null && s[plus.range.last + 1] == '"') pos = plus.range.last + 1 else break
                    }
                    file to text.toString().replace("\${'$'}", "$").replace("\\$", "$").replace("\\\"", "\"")
                }
        }
    }
}
