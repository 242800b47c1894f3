/*
 * Passes each parameter by name to TextBoxButton, supplying styled AnnotatedString text where
 * TextBoxButtonRecompose passes a plain String label.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign

@Composable
private fun AnnotatedTextBoxButtonRecompose(
  modifier: Modifier,
  enabled: Boolean,
  readOnly: Boolean,
  text: AnnotatedString,
  textAlign: TextAlign,
  placeholder: String,
  maxLines: Int?,
  singleLine: Boolean,
  onClick: () -> Unit
) {
  // Named arguments keep this call correct whatever TextBoxButton's parameter order; the nullable
  // maxLines is forwarded with no fallback.
  TextBoxButton(
    modifier = modifier,
    enabled = enabled,
    readOnly = readOnly,
    text = text,
    textAlign = textAlign,
    placeholder = placeholder,
    maxLines = maxLines,
    singleLine = singleLine,
    onClick = onClick
  )
}
