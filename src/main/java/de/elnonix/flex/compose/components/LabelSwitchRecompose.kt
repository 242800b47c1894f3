/*
 * Gives LabelSwitch a default for every argument, so callers such as the preview can invoke it
 * with none.
 */
package de.elnonix.flex.compose.components

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
internal fun LabelSwitchRecompose(
  modifier: Modifier = Modifier,
  enabled: Boolean = false,
  checked: Boolean = false,
  label: String = "",
  textStyle: TextStyle = MaterialTheme.typography.h1,
  onCheckedChange: (Boolean) -> Unit = {}
) {
  // Arguments are passed by position, so they must follow LabelSwitch's parameter order; checked
  // and enabled are both Boolean, so a swap would still compile.
  LabelSwitch(
    modifier,
    checked,
    enabled,
    label,
    textStyle,
    onCheckedChange
  )
}
