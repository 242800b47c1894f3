package de.elnonix.reco

import de.elnonix.flex.models.appstate.appconfig.AppConfig
import de.elnonix.reco.model.Version
import de.elnonix.reco.serializer.RemoteConfigDeserializer
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Downloads the JSON at BASE_URL (runs and tests set the system property de.elnonix.reco.url to a
 * local address instead) and decodes it using the app config, the serializer and both
 * versions.
 */
class RemoteConfigLoader<Config: RemoteConfig> (
        config: AppConfig,
        serializer: KSerializer<Config>,
        appVersion: Version,
        userVersion: Version
){
    private val deserializer = RemoteConfigDeserializer(
            config,
            serializer,
            appVersion,
            userVersion,
            )
    private val client = OkHttpClient()
    /**
     * Built for each fetch (an OkHttp Call runs only once), so an address set after the start is
     * used.
     */
    private val request get() = Request.Builder()
            .url(System.getProperty("de.elnonix.reco.url") ?: BASE_URL)
            .build()
    private val json = Json {
        encodeDefaults = true
    }


    /**
     * Network IOExceptions and decoding errors propagate to the caller.
     */
    suspend fun fetchConfig(): Config {
        val jsonString = fetchJSON()
        return json.decodeFromString(deserializer,jsonString)
    }

    private suspend fun fetchJSON(): String {

        val call = client.newCall(request)
        // Suspends until the enqueued call delivers a response; cancelling the coroutine cancels the call
        val response = suspendCancellableCoroutine<Response> { continuation ->
            val callback = ContinuationCallback(call, continuation)
            call.enqueue(callback)
            // If the coroutine is already cancelled, the handler runs immediately and cancels the
            // call.
            continuation.invokeOnCancellation(callback)
        }
        if (!response.isSuccessful) {
            response.close()
            throw IOException("Unexpected HTTP status ${response.code}")
        }
        val body = response.body
        if (body != null) {
              // string() reads the whole body into memory and closes it.
              return body.string()
        } else
        throw (Exception("No JSON body found"))
    }

}

private const val BASE_URL = "https://app-support.example/flex/android/flex-android-remote-config.json"
