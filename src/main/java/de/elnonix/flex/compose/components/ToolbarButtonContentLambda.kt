package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Text

/** Button content: the label in the default text style. */
internal class ToolbarButtonContentLambda(
  private val `text`: String,
) {
  @Composable
  operator fun RowScope.invoke() {
    // No style is given, so Text uses the current ambient text style.
    Text(
      text = text,
    )
  }
}
