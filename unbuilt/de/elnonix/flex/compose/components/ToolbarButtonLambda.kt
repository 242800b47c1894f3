/*
 * Keeps the five ToolbarButton arguments in read-only fields, and its operator invoke lets the
 * instance be called as a composable function that repeats that call.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Composes the toolbar button again with the captured arguments. */
internal class ToolbarButtonLambda(
  private val `text`: String,
  private val modifier: Modifier,
  private val onClick: () -> Unit,
  private val backgroundColor: Long,
  private val contentPadding: PaddingValues,
) {
  @Composable
  operator fun invoke() {
    // Named arguments pass every stored value through unaltered.
    ToolbarButton(
      text = text,
      modifier = modifier,
      onClick = onClick,
      backgroundColor = backgroundColor,
      contentPadding = contentPadding,
    )
  }
}
