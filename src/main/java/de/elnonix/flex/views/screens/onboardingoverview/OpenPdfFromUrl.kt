/*
 * A callback that takes a UrlDocument and starts the PdfFromUrl navigation flow with that document
 * as its argument and a null identifier, so callers only need to supply the document.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.compose.navigation.FlexDestination
import de.elnonix.flex.compose.navigation.NavigationAccess
import de.elnonix.flex.views.screens.UrlDocument

internal class OpenPdfFromUrl(
    private val access: NavigationAccess
) : (UrlDocument) -> Unit {
    override fun invoke(document: UrlDocument) {
        access.startFlowWithArgument(
            destination = FlexDestination.PdfFromUrl,
            argument = document,
            identifier = null
        )
    }
}
