/*
 * Stacks two default LabelSwitchRecompose instances top-down and centred horizontally, one under
 * the light AppTheme and one under the dark, so both colour schemes show together.
 */
package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import de.elnonix.flex.compose.theme.AppTheme

@Composable
private fun LabelSwitchPreview() {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    AppTheme(darkTheme = false) {
      LabelSwitchRecompose()
    }
    // Each AppTheme wraps its own copy, so the second switch reads only the dark scheme.
    AppTheme(darkTheme = true) {
      LabelSwitchRecompose()
    }
  }
}
