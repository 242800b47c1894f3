/*
 * Registers the device with the Pushalot service and keeps the returned subscription list
 * observable through registrationFlow. A device ID (a random UUID) and a push token (from Firebase
 * Messaging) are stored through the data store and created on first use. Each request goes through
 * the supplied interceptor, and each response replaces the value of registrationState, so after
 * the first successful call the flow holds the list from the most recent one.
 */
package de.elnonix.flex.repositories

import com.google.firebase.messaging.FirebaseMessaging
import de.elnonix.flex.models.RegistrationBody
import de.elnonix.flex.models.Subscription
import de.elnonix.flex.models.SubscriptionBody
import de.elnonix.flex.network.PushalotAuthInterceptor
import de.elnonix.flex.network.PushalotServiceApi
import de.elnonix.flex.persistence.DataStoreImpl
import de.elnonix.flex.persistence.StringDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PushalotApiRepositoryImpl(interceptor: PushalotAuthInterceptor, dataStore: DataStoreImpl) :
    PushalotApiRepository {

    /**
     * A null value makes the getOrCreate methods below create a new value and store it here.
     */
    private var pushalotDeviceId: String? by StringDelegate(dataStore, null)
    private var pushalotNotificationToken: String? by StringDelegate(dataStore, null)

    /**
     * The system property is read once, when the instance is built, so changing it later does not
     * move this instance to another host.
     */
    private val pushalotApi = Retrofit.Builder()
        .baseUrl(System.getProperty(URL_PROPERTY) ?: "https://appservices.example")
        .addConverterFactory(GsonConverterFactory.create())
        .client(
            OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
        )
        .build()
        .create(PushalotServiceApi::class.java)

    private val registrationState = MutableStateFlow<List<Subscription>>(emptyList())
    override val registrationFlow: Flow<List<Subscription>> = registrationState

    private fun getOrCreateDeviceId(): String {
        // Storing the new UUID means every later call returns this same ID instead of generating
        // another.
        return pushalotDeviceId ?: UUID.randomUUID().toString().also { pushalotDeviceId = it }
    }

    // Uses the cached token if present, otherwise asks Firebase for one and caches it
    private suspend fun getOrCreatePushToken(): String {
        // On failure the coroutine resumes with an exception, so the also block is skipped and
        // nothing is cached, and the next call asks Firebase again.
        return pushalotNotificationToken ?: suspendCoroutine { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                try {
                    if (it.isSuccessful) {
                        continuation.resume(it.result)
                    } else {
                        // Thrown only to reach the catch below, so an unsuccessful task and an
                        // exception raised here both end in resumeWithException.
                        throw Exception("Couldn't get push token")
                    }
                } catch (exception: Exception) {
                    continuation.resumeWithException(exception)
                }
            }
        }.also { pushalotNotificationToken = it }
    }

    private suspend fun updatePushToken(deviceId: String, pushToken: String) {
        registrationState.value = pushalotApi.registerDevice(
            RegistrationBody(
                token = pushToken,
                deviceToken = deviceId
            )
        )
    }

    override suspend fun updateSubscriptions(
        activate: List<Subscription>,
        deactivate: List<Subscription>
    ) {

        // Named arguments are evaluated in the order written, so the device ID is created and
        // stored even if the push token fetch then fails and no request is sent.
        registrationState.value = pushalotApi.updateSubscriptions(
            applicationToken = "com.example.app",
            deviceId = getOrCreateDeviceId(),
            pushToken = getOrCreatePushToken(),
            body = SubscriptionBody(
                activate = activate,
                deactivate = deactivate
            )
        )
    }

    override suspend fun updatePushToken() {
        val deviceId = getOrCreateDeviceId()
        // A cached token is reused without asking Firebase, so this resends the stored token
        // rather than a fresh one.
        val pushToken = getOrCreatePushToken()
        updatePushToken(deviceId, pushToken)
    }

    /**
     * The supplied token is sent and, once registered, replaces the cached token, so
     * getOrCreatePushToken returns it afterwards.
     */
    override suspend fun updatePushToken(pushToken: String) {
        val deviceId = getOrCreateDeviceId()
        updatePushToken(deviceId, pushToken)
        // If the registration throws, this line is skipped and the previous token stays cached.
        pushalotNotificationToken = pushToken
    }

    companion object {
        /** The API's base address; unset, the placeholder host. */
        const val URL_PROPERTY = "de.elnonix.flex.pushalot.url"
    }
}
