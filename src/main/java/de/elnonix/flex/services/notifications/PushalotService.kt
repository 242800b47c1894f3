package de.elnonix.flex.services.notifications

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.elnonix.flex.repositories.PushalotApiRepository
import de.elnonix.flex.repositories.RemoteMainAppRepository
import de.elnonix.flex.repositories.appstatestore.AppStateProvider
import de.elnonix.flex.repositories.appstatestore.getState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PushalotService : FirebaseMessagingService() {

    private val appStateProvider by inject<AppStateProvider>()
    private val remoteMainAppRepository by inject<RemoteMainAppRepository>()
    private val pushalotApiRepository by inject<PushalotApiRepository>()

    override fun onMessageReceived(message: RemoteMessage) {
        // While signed out, messages are dropped. The payload is never read; any message only
        // triggers a refresh of the customer.
        if (appStateProvider.getState().isSignedIn) {
            // The launched work is not tied to the service's lifetime. Failures are only logged
            // and not retried.
            GlobalScope.launch {
                try {
                    remoteMainAppRepository.refreshCustomer()
                } catch (exception: Exception) {
                    Log.e(PushalotService::class.simpleName, "Refresh in response to Push failed.", exception)
                }
            }
        }
    }

    /**
     * The new token is passed to updatePushToken. A failure is only logged, and the token is kept
     * nowhere for a later retry.
     */
    override fun onNewToken(token: String) {
        GlobalScope.launch {
            try {
                pushalotApiRepository.updatePushToken(token)
            } catch (exception: Exception) {
                Log.e(PushalotService::class.simpleName, "Update push token failed", exception)
            }
        }
    }
}
