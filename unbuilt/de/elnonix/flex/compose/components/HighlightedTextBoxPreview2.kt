package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.theme.AppTheme

// Shows the highlighted text box once in the light and once in the dark theme
@Composable
private fun HighlightedTextBoxPreview2() =
    Column(Modifier, Arrangement.f(), Alignment.Companion.k()) {
        // Both copies get identical content, so only the theme differs between the upper light box
        // and the lower dark box.
        AppTheme(isDarkTheme = false) { HighlightedTextBoxPreviewContent() }
        AppTheme(isDarkTheme = true) { HighlightedTextBoxPreviewContent() }
    }
