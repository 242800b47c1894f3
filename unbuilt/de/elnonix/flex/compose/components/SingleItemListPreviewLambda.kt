/*
 * Preview wrapper that places the stored composable lambda-1 from the RippleItemsLazyColumn
 * singletons holder inside a Surface. The Surface has 16dp of bottom padding and takes its
 * background color from MaterialTheme.colors.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SingleItemListPreviewLambda(private val changed: kotlin.Int) {
  @androidx.compose.runtime.Composable
  public operator fun invoke() {
    Surface(modifier = Modifier.padding(bottom = 16.dp), color = MaterialTheme.colors.b(), content = `ComposableSingletons$RippleItemsLazyColumnKt`.`lambda-1`)
  }
}
