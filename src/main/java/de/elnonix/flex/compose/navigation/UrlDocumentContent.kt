/*
 * Passes the given UrlDocument to DocumentScreen, the same screen base64DocumentContent uses for a
 * Base64Document.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.UrlDocument
import de.elnonix.flex.views.screens.DocumentScreen

@JvmField
internal val urlDocumentContent: @Composable (UrlDocument) -> Unit =
    { document: UrlDocument ->
        DocumentScreen(document)
    }
