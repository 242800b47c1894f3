package de.elnonix.flex.network

import de.elnonix.flex.models.RegistrationBody
import de.elnonix.flex.models.Subscription
import de.elnonix.flex.models.SubscriptionBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The push-registration API: a device registers its push token, then activates and deactivates
 * its subscriptions. Both answer the device's subscriptions.
 */
interface PushalotServiceApi {
    @POST("register")
    suspend fun registerDevice(@Body body: RegistrationBody): List<Subscription>

    @POST("devices/{deviceId}/subscriptions")
    suspend fun updateSubscriptions(
        @Header("X-Application-Token") applicationToken: String,
        @Path("deviceId") deviceId: String,
        @Header("X-Push-Token") pushToken: String,
        @Body body: SubscriptionBody,
    ): List<Subscription>
}
