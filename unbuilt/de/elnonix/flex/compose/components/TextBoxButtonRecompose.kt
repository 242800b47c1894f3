/*
 * Forwards all twelve parameters by name to TextBoxButton in its plain-label form, with font
 * weight, supporting text and an optional composable content slot. No parameter has a default, so
 * each must be given.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

@Composable
private fun TextBoxButtonRecompose(
  modifier: Modifier,
  enabled: Boolean,
  readOnly: Boolean,
  label: String,
  textAlign: TextAlign,
  fontWeight: FontWeight,
  placeholder: String,
  content: @Composable (() -> Unit)?,
  supportingText: String,
  maxLines: Int?,
  singleLine: Boolean,
  onClick: () -> Unit
) {
  // content may be null and passes through unchanged, leaving TextBoxButton to decide what an
  // absent slot shows.
  TextBoxButton(
    modifier = modifier,
    enabled = enabled,
    readOnly = readOnly,
    label = label,
    textAlign = textAlign,
    fontWeight = fontWeight,
    placeholder = placeholder,
    supportingText = supportingText,
    content = content,
    maxLines = maxLines,
    singleLine = singleLine,
    onClick = onClick
  )
}
