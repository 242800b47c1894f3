package de.elnonix.consent.domain

import android.util.Log
import de.elnonix.consent.BuildConfig
import de.elnonix.consent.tcf.GlobalVendorList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

/**
 * The consent backend: downloads the IAB Global Vendor List and uploads the stored consent of
 * this device. Both go to [serverUrl]; while it is unset nothing is sent.
 */
class ApiRepository internal constructor(
    private val appIdentifier: String,
    private val appVersion: String,
    private val localRepository: LocalRepository
) {

    /**
     * Stores the downloaded list as the current one; on failure the stored list stays.
     */
    internal suspend fun refreshVendorList() {
        val server = serverUrl ?: return
        withContext(Dispatchers.IO) {
            try {
                val body = request("$server/consent/vendor-list.json", null)
                val globalVendorList = json.decodeFromString(GlobalVendorList.serializer(), body)
                localRepository.currentVendorList = VendorList.from(globalVendorList, Date())
            } catch (e: IOException) {
                Log.w(TAG, "Vendor list not loaded", e)
            } catch (e: SerializationException) {
                Log.w(TAG, "Vendor list not readable", e)
            } catch (e: NoSuchElementException) {
                Log.w(TAG, "Vendor list names an unknown purpose", e)
            }
        }
    }

    internal suspend fun sendUpdateTrackers(trackerConfig: ConsentStoreModel) {
        val server = serverUrl ?: return
        withContext(Dispatchers.IO) {
            val body = buildJsonObject {
                put("deviceId", localRepository.getOrCreateUUID())
                put("appIdentifier", appIdentifier)
                put("appVersion", appVersion)
                put("libVersion", BuildConfig.LIB_VERSION)
                put("consent", json.parseToJsonElement(ConsentStoreModel.stringify(trackerConfig)))
            }
            try {
                request("$server/consent/trackers", body.toString())
            } catch (e: IOException) {
                Log.w(TAG, "Consent not sent", e)
            }
        }
    }

    /**
     * GET without a body, POST of JSON with one; returns the response text.
     */
    private fun request(address: String, body: String?): String {
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            if (body != null) {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code from $address")
            return connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private const val TAG = "ConsentLayer"
        private const val TIMEOUT_MILLIS = 15_000
        private val json = Json { ignoreUnknownKeys = true }

        /**
         * Address of the consent backend (scheme, host and port), set by the host app from its
         * server setting; the vendor list is read from <serverUrl>/consent/vendor-list.json.
         */
        @JvmStatic
        var serverUrl: String? = null
    }
}
