package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.theme.AppTheme

/** Preview body: the text box buttons once in the light and once in the dark theme. */
internal class TextBoxButtonPreviewLambda {
  @Composable
  operator fun invoke() {
    // The Column stacks both themed copies, light above dark, so one preview shows both themes.
    Column {
      AppTheme(darkTheme = false) {
        ButtonsPreview3()
      }
      AppTheme(darkTheme = true) {
        ButtonsPreview4()
      }
    }
  }
}
