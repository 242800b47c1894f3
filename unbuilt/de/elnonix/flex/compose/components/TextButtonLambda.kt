/*
 * Stores all eight TextButton arguments in private read-only fields; because invoke is an
 * operator, the instance can be called like a composable lambda and repeats that call unchanged.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** Composes the text button again with the captured arguments. */
internal class TextButtonLambda(
  private val `text`: String,
  private val modifier: Modifier,
  private val style: TextStyle,
  private val enabled: Boolean,
  private val onClick: () -> Unit,
  private val backgroundColor: Long,
  private val contentColor: Long,
  private val contentPadding: PaddingValues,
) {
  @Composable
  operator fun invoke() {
    // Each argument is passed by name, so the colors stay the raw Long values given at
    // construction.
    TextButton(
      text = text,
      modifier = modifier,
      style = style,
      enabled = enabled,
      onClick = onClick,
      backgroundColor = backgroundColor,
      contentColor = contentColor,
      contentPadding = contentPadding,
    )
  }
}
