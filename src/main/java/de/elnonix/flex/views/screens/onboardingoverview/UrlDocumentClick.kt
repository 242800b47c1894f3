/*
 * Click handler that wraps the fixed url in a UrlDocument titled documentFlexProductTitle and
 * passes it to the callback, leaving downloadAsBytes at its default.
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.R
import de.elnonix.flex.views.screens.UrlDocument

internal class UrlDocumentClick(
    private val url: String,
    private val onDocumentClick: (UrlDocument) -> Unit
) : () -> Unit {

    override fun invoke() = onDocumentClick(
        UrlDocument(
            titleResId = R.string.documentFlexProductTitle,
            url = url
        )
    )
}
