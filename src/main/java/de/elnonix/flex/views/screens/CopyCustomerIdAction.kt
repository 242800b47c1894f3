/*
 * Copies the customer ID held in a Compose State to the clipboard, under the label "CustomerID",
 * and shows a short confirmation toast.
 */
package de.elnonix.flex.views.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.State

class CopyCustomerIdAction(private val context: Context, private val customerIdState: State<String?>) :
    () -> Unit {
    override fun invoke() {
        val clipboard = context.getSystemService(ClipboardManager::class.java)
        // The value is read at click time, so a customer ID loaded after this action was built is
        // still the one copied.
        val clipData = ClipData.newPlainText("CustomerID", customerIdState.value)
        clipboard.setPrimaryClip(clipData)
        Toast.makeText(context, "Customer ID copied", Toast.LENGTH_SHORT).show()
    }
}
