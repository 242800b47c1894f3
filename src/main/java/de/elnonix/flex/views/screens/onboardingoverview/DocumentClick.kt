/*
 * Turns an (id, url) click into a UrlDocument with that title resource and url, flags it
 * downloadAsBytes, and hands it to the given callback.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.views.screens.UrlDocument

internal class DocumentClick(
    private val onDocumentClick: (UrlDocument) -> Unit
) : (Int, String) -> Unit {

    override fun invoke(id: Int, url: String) = onDocumentClick(
        UrlDocument(
            titleResId = id,
            url = url,
            downloadAsBytes = true
        )
    )
}
