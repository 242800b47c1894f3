package de.elnonix.flex.views.screens

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.navigation.NavigationAccess

@Composable
internal fun DebugScreenContent3Nav(
    navigationAccess: NavigationAccess
) {
    // The back button is only shown when a back action is available
    navigationAccess.onGoBack()?.let {
        IconButton(onClick = it) {
            // A null contentDescription marks the arrow as decorative, so accessibility services
            // announce no label for it.
            Icon(Icons.Filled.ArrowBack, null)
        }
    }
}
