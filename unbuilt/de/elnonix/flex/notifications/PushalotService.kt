/*
 * Responds to Firebase Cloud Messaging callbacks. An incoming message starts a remote refresh if
 * push is enabled in the current settings, and a new token goes to the registrar. Both jobs run on
 * GlobalScope, so they are not tied to the service's lifetime.
 */
package de.elnonix.flex.notifications

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.elnonix.flex.data.RemoteRefresher
import de.elnonix.flex.models.settings.PushSettings
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PushalotService : FirebaseMessagingService() {

    private val registrar : TokenRegistrar by inject()
    private val settings : PushSettings by inject()
    private val refresher : RemoteRefresher by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The settings are read on every message, and the message payload itself is never read.
        if (settings.current().isPushEnabled()){
            GlobalScope.launch {
                try {
                    refresher.refresh()
                } catch (e: Exception){
                    Log.e("Push", "Refresh in response to Push failed.", e)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        GlobalScope.launch {
            registrar.registerToken(token)
        }
    }

}
