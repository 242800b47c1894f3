package de.elnonix.flex.views.screens.home

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * remembers a function which launches an URL in a Custom Tab based on a CustomTabsServiceManager instance
 * @param url   URI string to be opened in a Custom Tab
 */
@Composable
fun rememberOpenCustomTab(
    url: String
): () -> Unit {
    val context = LocalContext.current
    // Keyed on url and context, so a new manager is created only when either changes.
    return remember(url, context) {
        // If parsing throws, the list passed on is empty and nothing is preloaded.
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            null
        }
        val customTabServiceManager =
            CustomTabsServiceManager(
                context = context,
                urisToLaunch = listOfNotNull(uri)
            );
        {
            // The raw string is passed, not the parsed uri.
            customTabServiceManager.openUrl(url)
        }
    }
}
