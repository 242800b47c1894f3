/*
 * Lays out a text label and a Material switch in one vertically centred row, with spacing read
 * from the localAppDimens composition local. The enabled flag sets the label colour, the switch's
 * enabled state and its checked thumb colour. Checked state is not held here: it comes in as a
 * parameter, and toggles go back out through onCheckedChange.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import de.elnonix.flex.compose.theme.localAppDimens

@Composable
private fun LabelSwitchRowContent(
  enabled: Boolean,
  label: String,
  textStyle: TextStyle,
  checked: Boolean,
  onCheckedChange: (Boolean) -> Unit
) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.SpaceBetween
  ) {
    // weight(1f) gives the label all the width the switch leaves free, so a long label wraps
    // rather than pushing the switch out of the row.
    Text(
      modifier = Modifier
        .weight(1f)
        .padding(vertical = localAppDimens.current.spacingMedium)
        .padding(
          start = localAppDimens.current.spacingMedium,
          end = localAppDimens.current.spacingLarge
        ),
      text = label,
      style = textStyle,
      color = if (enabled) {
        MaterialTheme.colors.onSurface
      } else {
        MaterialTheme.colors.onBackground
      }
    )

    // Only the switch reacts to taps, and it passes the new value straight on. It moves only when
    // the caller feeds back an updated checked.
    Switch(
      modifier = Modifier
        .padding(end = localAppDimens.current.spacingMedium),
      checked = checked,
      onCheckedChange = { onCheckedChange(it) },
      enabled = enabled,
      colors = SwitchDefaults.colors(
        checkedThumbColor = if (enabled) MaterialTheme.colors.primary else MaterialTheme.colors.onBackground,
        uncheckedThumbColor = MaterialTheme.colors.onSurface
      )
    )
  }
}
