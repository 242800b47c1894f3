/*
 * Keeps the push token and the per-customer subscription in step: register sends the token once,
 * then updateSubscriptions compares the wanted list with the repository's current registrations
 * and sends only the difference. Updates are ignored until register has run, and they run one at a
 * time.
 */
package de.elnonix.flex.interactors

import de.elnonix.flex.models.Subscription
import de.elnonix.flex.repositories.PushalotApiRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicBoolean

class PushalotInteractor(
    private val appStateProvider: AppStateProvider,
    private val pushalotApiRepository: PushalotApiRepository,
) {
    private var registered: AtomicBoolean = AtomicBoolean(false)

    suspend fun register() {
        if (registered.get()) return

        pushalotApiRepository.updatePushToken()
        // Set only after updatePushToken returns, so a token update that throws leaves register
        // retryable.
        registered.set(true)

        val customer = appStateProvider.state.customerState.customer
        val customerId = customer?.id
        updateSubscriptions(customerId?.value)
    }

    /** One update at a time: each one's changes are worked out from the list the last one left. */
    private val updating = Mutex()

    suspend fun updateSubscriptions(customerId: String?) = updating.withLock {
        if (!registered.get()) return@withLock

        // A null id gives an empty wanted list, so every current registration is deactivated.
        val untrimmedSubscriptions = listOfNotNull(customerId?.let { Subscription(parameter = it) })
        val current = pushalotApiRepository.registrationFlow.first()

        val toAdd = untrimmedSubscriptions.filter { untrimmed ->
            current.any { it.parameter == untrimmed.parameter }.not()
        }
        val toRemove = current.filter { currentSubscription ->
            untrimmedSubscriptions.any { it.parameter == currentSubscription.parameter }.not()
        }

        // Matching is by parameter: with current [a], customer b gives activate [b] and deactivate
        // [a]; customer a gives nothing to send.
        if (toAdd.isNotEmpty() || toRemove.isNotEmpty()) {
            pushalotApiRepository.updateSubscriptions(
                activate = toAdd,
                deactivate = toRemove,
            )
        }
    }
}
