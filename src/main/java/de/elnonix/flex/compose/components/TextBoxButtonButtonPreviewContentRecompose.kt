/*
 * Calls TextBoxButtonButtonPreviewContent, with no arguments, from a private composable.
 */
package de.elnonix.flex.compose.components

import androidx.compose.runtime.Composable

@Composable
private fun TextBoxButtonButtonPreviewContentRecompose() {
  TextBoxButtonButtonPreviewContent()
}
