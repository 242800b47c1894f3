/*
 * Adds an optional header row to a lazy list, followed by one ListItem per string. Each row gets
 * its position, so the shared onClick callback learns which row was tapped.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

private fun LazyListScope.rippleItemsContent(
    header: String?,
    items: List<String>,
    containerColor: Color,
    enabled: Boolean,
    contentColor: Color,
    secondaryColor: Color,
    content: @Composable () -> Unit,
    onClick: ((Int) -> Unit)?,
    painter: Painter,
    paddingStart: Float,
    paddingEnd: Float,
) {
    // The header is added only when it is non-null, and it is not counted in the row index, so the
    // first string is always index 0.
    if (header != null) {
        item {
            RippleItemsHeader(text = header, color = containerColor)
        }
    }

    // Rows use contentColor as their container colour and secondaryColor as their content colour.
    // The badge count is 3 when enabled and 5 otherwise.
    itemsIndexed(items) { index, item ->
        ListItem(
            containerColor = contentColor,
            contentColor = secondaryColor,
            content = content,
            text = item,
            index = index,
            onClick = onClick,
            badgeCount = if (enabled) 3 else 5,
            painter = painter,
            paddingStart = paddingStart,
            paddingEnd = paddingEnd
        )
    }
}
