/*
 * Passes each argument by name to SecondaryButton. Unlike PrimaryButtonRecompose, it needs
 * non-null text and takes only one content colour, with no container or disabled colours.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
private fun SecondaryButtonRecompose(
  modifier: Modifier,
  enabled: Boolean,
  loading: Boolean,
  text: String,
  onClick: () -> Unit,
  contentColor: Color
) {
  SecondaryButton(
    modifier = modifier,
    enabled = enabled,
    loading = loading,
    text = text,
    onClick = onClick,
    contentColor = contentColor
  )
}
