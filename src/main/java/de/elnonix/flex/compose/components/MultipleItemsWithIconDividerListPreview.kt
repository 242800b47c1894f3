/*
 * Preview that shows RippleItemsLazyColumn with a header and ten numbered items on a Surface in
 * the theme background colour, with no padding.
 */
package de.elnonix.flex.compose.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun MultipleItemsWithIconDividerListPreview() {
    Surface(
        color = MaterialTheme.colors.background
    ) {
        // The click callback is empty, so no action follows a tap.
        RippleItemsLazyColumn(
            header = "Top Header",
            modifier = Modifier,
            items = listOf(
                "Item 1", "Item 2", "Item 3", "Item 4", "Item 5",
                "Item 6", "Item 7", "Item 8", "Item 9", "Item 10"
            ),
            onItemClick = {}
        )
    }
}
