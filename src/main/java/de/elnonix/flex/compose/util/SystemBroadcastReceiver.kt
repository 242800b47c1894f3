/*
 * Registers a broadcast receiver for the given intent actions while the calling composable stays
 * in composition, and passes every received intent to onSystemEvent. The effect is keyed on
 * context and actions, so a change to either unregisters the old receiver before a new one is
 * registered.
 */
package de.elnonix.flex.compose.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

@Composable
fun SystemBroadcastReceiver(actions: List<String?>, onSystemEvent: (intent: Intent?) -> Unit){
    val context = LocalContext.current
    // The registered receiver always calls the latest callback without re-registering
    val currentOnSystemEvent by rememberUpdatedState(onSystemEvent)
    DisposableEffect(context, actions){
        val intentFilter = IntentFilter()
        actions.forEach { action ->
            intentFilter.addAction(action)
        }

        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                currentOnSystemEvent(intent)
            }
        }

        context.registerReceiver(broadcastReceiver, intentFilter)

        onDispose {
            // Pairs with the registerReceiver call above, so no receiver outlives the effect that
            // created it.
            context.unregisterReceiver(broadcastReceiver)
        }
    }
}
