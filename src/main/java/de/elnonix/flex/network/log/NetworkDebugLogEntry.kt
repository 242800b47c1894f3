/*
 * Records one GraphQL exchange that can be passed between Android components as a Parcelable and
 * saved as a pretty-printed JSON file using the top-level json instance.
 */
package de.elnonix.flex.network.log

import android.os.Parcelable
import android.util.Log
import de.elnonix.flex.models.CustomDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.File
import java.io.IOException
import java.util.UUID

@Parcelize
@Serializable
data class NetworkDebugLogEntry(
    val id: String = UUID.randomUUID().toString(),
    val dateMillis: Long = CustomDateTime.now().toEpochMillis(),
    val operationName: String,
    val request: String,
    val response: String? = null,
    val variables: String? = null,
    val errorMessage: String? = null
): Parcelable {
    /**
     * id and dateMillis keep their defaults here, so each entry gets a fresh UUID and the current
     * time.
     */
    constructor(operationName: String, request: String, response: String?, variables: String) : this(
        request = request,
        operationName = operationName,
        response = response,
        variables = variables,
        errorMessage = null
    )

    @Throws(IOException::class)
    fun saveToFile(directory: File): File? {
        // The operation name plus the unique id keeps files apart, e.g. "GetUser----<uuid>.json".
        val file = File(directory, "$operationName----$id.json")
        try {
            val entryJson = json.encodeToString(serializer(), this)
            file.writeText(entryJson)
        } catch (e: IllegalArgumentException) {
            Log.e(NetworkDebugLogEntry::class.simpleName, "$e")
            return null
        }
        return file
    }
}

/**
 * A shared top-level instance whose prettyPrint setting applies to every saved entry.
 */
val json = Json {
    prettyPrint = true
}
