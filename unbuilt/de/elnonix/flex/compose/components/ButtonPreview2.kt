package de.elnonix.flex.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.elnonix.flex.compose.theme.AppTheme

// Shows the buttons once in the light and once in the dark theme
@Composable
private fun ButtonPreview2() =
    Column(Modifier, Arrangement.f(), Alignment.Companion.k()) {
        // The light variant comes first, so it appears above the dark one in the column.
        AppTheme(isDarkTheme = false) { ButtonsPreview1() }
        AppTheme(isDarkTheme = true) { ButtonsPreview2() }
    }
