/*
 * Previews RippleItemsLazyColumn with one item, RippleItemContent4 as its content, and the title
 * "Test".
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable

@Composable
public fun RippleItemsLazyColumnPreview4() {
  RippleItemsLazyColumn(
    items = listOf("Item 1"),
    content = RippleItemContent4,
    title = "Test",
  )
}
