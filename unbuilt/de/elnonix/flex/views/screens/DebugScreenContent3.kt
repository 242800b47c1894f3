/*
 * Builds the debug screen's top bar titled "Debug", with the back button from
 * DebugScreenContent3Nav on the left and a close button calling onCompleteMockedModal on the
 * right.
 */
package de.elnonix.flex.views.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ui.TopAppBar
import de.elnonix.flex.compose.navigation.NavigationAccess

@Composable
internal fun DebugScreenContent3(
    paddingValues: PaddingValues,
    navigationAccess: NavigationAccess,
    onCompleteMockedModal: () -> Unit,
) {
    // paddingValues becomes the bar's content padding.
    TopAppBar(
        title = { Text("Debug") },
        contentPadding = paddingValues,
        navigationIcon = { DebugScreenContent3Nav(navigationAccess) },
        actions = { DebugScreenContent3Close(onCompleteMockedModal) },
        backgroundColor = MaterialTheme.colors.m()
    )
}
