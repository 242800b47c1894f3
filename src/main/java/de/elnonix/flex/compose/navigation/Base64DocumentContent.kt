/*
 * Composable lambda that passes the given Base64Document to DocumentScreen, which
 * urlDocumentContent also uses with a UrlDocument.
 */
package de.elnonix.flex.compose.navigation

import androidx.compose.runtime.Composable
import de.elnonix.flex.views.screens.Base64Document
import de.elnonix.flex.views.screens.DocumentScreen

@JvmField
internal val base64DocumentContent: @Composable (Base64Document) -> Unit =
    { document: Base64Document ->
        DocumentScreen(document)
    }
