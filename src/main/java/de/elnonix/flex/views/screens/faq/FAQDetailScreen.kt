/*
 * Displays one FAQ entry: the public screen logs a tracking event, then the internal content draws
 * an empty top bar, the title as header and the body text only when it is not null.
 */
package de.elnonix.flex.views.screens.faq

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.models.FAQItem
import de.elnonix.flex.tracking.ScreenName

@Composable
fun FAQDetailScreen(item: FAQItem) {
    // Kept outside the content composable, so the preview renders without tracking.
    TrackScreen(ScreenName("faq_detail"))
    FAQDetailContent(item)
}

@Composable
internal fun FAQDetailContent(item: FAQItem) {
    ScreenTemplate(topBar = {
        TopBar(paddingValues = it) {}
    }, content = {
        ScreenHeader(item.title)
        item.content?.let { Text(it) }
    })
}

@Composable
private fun FAQItemContentPreview() {
    AppTheme {
        FAQDetailContent(FAQItem(title = "Title", content = "Content"))
    }
}
