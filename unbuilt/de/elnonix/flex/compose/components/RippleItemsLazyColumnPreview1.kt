/*
 * Previews RippleItemsLazyColumn with a single item, passing RippleItemContent1 as its content.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable

@Composable
public fun RippleItemsLazyColumnPreview1() {
  RippleItemsLazyColumn(
    items = listOf("Item 1"),
    content = RippleItemContent1,
  )
}
