/*
 * Preview wrapper built like SingleItemListPreviewLambda, but filled with the stored composable
 * lambda-4 from the RippleItemsLazyColumn singletons holder. It uses a Surface with 16dp bottom
 * padding and a MaterialTheme color.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SingleItemListWithHeaderPreviewLambda(private val changed: kotlin.Int) {
  @androidx.compose.runtime.Composable
  public operator fun invoke() {
    Surface(modifier = Modifier.padding(bottom = 16.dp), color = MaterialTheme.colors.b(), content = `ComposableSingletons$RippleItemsLazyColumnKt`.`lambda-4`)
  }
}
