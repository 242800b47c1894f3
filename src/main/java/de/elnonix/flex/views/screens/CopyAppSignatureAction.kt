/*
 * Copies the app signature held in a Compose State to the system clipboard and confirms this with
 * a short toast.
 */
package de.elnonix.flex.views.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.State

class CopyAppSignatureAction(private val context: Context, private val signatureState: State<String?>) : () -> Unit {
    override fun invoke() {
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        // The state is read when the action runs, not when it is built, so the signature copied is
        // the one held at that moment.
        val clipData = ClipData.newPlainText("AppSignature", signatureState.value)
        clipboard.setPrimaryClip(clipData)
        Toast.makeText(context, "App Signature Copied", Toast.LENGTH_SHORT).show()
    }
}
