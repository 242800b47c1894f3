/*
 * Previews a plain LazyColumn with 8 dp padding on every side, where RippleItemContent5 builds the
 * list through the content parameter instead of going through RippleItemsLazyColumn.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
public fun RippleItemsLazyColumnPreview5() {
  LazyColumn(
    modifier = Modifier.padding(all = 8.dp),
    content = RippleItemContent5,
  )
}
