/*
 * Previews RippleItemsLazyColumn with four items and 8 dp padding on every side, passing
 * RippleItemContent3 as its content.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun RippleItemsLazyColumnPreview3() {
  RippleItemsLazyColumn(
    modifier = Modifier.padding(all = 8.dp),
    items = listOf("Item 1", "Item 2", "Item 3", "Item 4"),
    content = RippleItemContent3,
  )
}
