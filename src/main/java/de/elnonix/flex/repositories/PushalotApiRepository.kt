package de.elnonix.flex.repositories

import de.elnonix.flex.models.Subscription
import kotlinx.coroutines.flow.Flow

/**
 * Registration of this device for push messages and its subscriptions. registrationFlow holds the
 * subscriptions the last answer listed.
 */
interface PushalotApiRepository {
    val registrationFlow: Flow<List<Subscription>>
    suspend fun updateSubscriptions(activate: List<Subscription>, deactivate: List<Subscription>)
    suspend fun updatePushToken()
    suspend fun updatePushToken(pushToken: String)
}
