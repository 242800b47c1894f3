/*
 * Records GraphQL requests and their responses as debug log entries, saves each entry as a file in
 * a private app directory, and exposes all entries as a state flow. Construction launches a load
 * of existing files on the given scope. log turns response data and variables into JSON and saves
 * the entry, adding it to the flow only after a successful save. deleteLogFiles empties both the
 * directory and the flow. All file work runs on the IO dispatcher.
 */
package de.elnonix.flex.network.log

import android.content.Context
import android.util.Log
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okio.Buffer

class NetworkDebugLogger(context: Context, scope: CoroutineScope) : APIDebugLogger,
    NetworkDebugLogProvider {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    private val logDir = context.getDir("api-log", Context.MODE_PRIVATE)

    /**
     * The same flow instance backs state, where callers see it as read-only.
     */
    val logEntries = MutableStateFlow(listOf<NetworkDebugLogEntry>())

    override val state: StateFlow<List<NetworkDebugLogEntry>>
        get() = logEntries

    init {
        scope.launch {
            loadLogEntries()
        }
    }

    private suspend fun loadLogEntries() {
        withContext(ioDispatcher) {
            // update may rerun this lambda if a concurrent log call changes the value. filterNot
            // drops decoded entries already in the list, such as ones log added before loading
            // finished, by comparing entries for equality.
            logEntries.update { oldValue ->
                oldValue + (logDir.listFiles()?.mapNotNull { file ->
                    try {
                        Json.decodeFromString(NetworkDebugLogEntry.serializer(), file.readText())
                    } catch (e: IllegalArgumentException) {
                        Log.e(NetworkDebugLogEntry::class.simpleName, e.toString())
                        null
                    }
                }?.filterNot { it in oldValue } ?: emptyList())
            }
        }
    }

    override suspend fun log(request: ApolloRequest<*>, response: ApolloResponse<*>?) {
        withContext(ioDispatcher) {
            val data = response?.data
            val dataJson = if (data != null) {
                val buffer = Buffer()
                val writer = BufferedSinkJsonWriter(buffer, null)
                writer.beginObject()
                writer.name("data")
                // The generated response adapter is looked up by the data class name:
                // "<package>.adapter.<Operation>_ResponseAdapter$Data"
                val className = data.javaClass.name.removeSuffix("\$Data")
                // Example: data class "com.x.MyQuery$Data" gives className "com.x.MyQuery",
                // operationName "MyQuery" and adapter class
                // "com.x.adapter.MyQuery_ResponseAdapter$Data".
                val operationName = className.substringAfterLast(".", className)
                // The static INSTANCE field of the generated object holds its singleton adapter. A
                // missing class or field throws out of log.
                @Suppress("UNCHECKED_CAST")
                val adapter = Class.forName(
                    className.substringBeforeLast(".", className) + ".adapter." + operationName + "_ResponseAdapter\$Data"
                ).getDeclaredField("INSTANCE").get(null) as Adapter<Operation.Data>
                ObjectAdapter(adapter, false).toJson(writer, CustomScalarAdapters.Empty, data)
                writer.endObject()
                buffer.readUtf8()
            } else {
                null
            }

            val operation = request.operation
            val variablesBuffer = Buffer()
            val variablesWriter = BufferedSinkJsonWriter(variablesBuffer, null)
            variablesWriter.beginObject()
            // serializeVariables writes only name/value pairs, so the surrounding
            // beginObject/endObject makes the result a complete JSON object.
            operation.serializeVariables(variablesWriter, CustomScalarAdapters.Empty)
            variablesWriter.endObject()
            val variablesJson = variablesBuffer.readUtf8()

            val newEntry = NetworkDebugLogEntry(
                request.operation.name(),
                request.operation.document(),
                dataJson,
                variablesJson
            )

            // The entry is appended in memory only when saveToFile returns non-null.
            newEntry.saveToFile(logDir)?.apply { logEntries.update { it + listOf(newEntry) } }
            newEntry
        }
    }

    override suspend fun deleteLogFiles() {
        withContext(ioDispatcher) {
            logDir.listFiles()?.forEach {
                it.delete()
            }
            // The list is cleared even if some deletes failed.
            logEntries.update { listOf() }
        }
    }
}
