package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.material.Text

/** Button content: the label in the given text style. */
internal class TextButtonContentLambda(
  private val `text`: String,
  private val style: TextStyle,
) {
  @Composable
  operator fun RowScope.invoke() {
    // The RowScope receiver fits a button's row content slot; the caller's style replaces Text's
    // ambient style.
    Text(
      text = text,
      style = style,
    )
  }
}
