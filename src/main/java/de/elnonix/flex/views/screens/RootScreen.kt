/*
 * Shows Dashboard when the app state reports isDashboardAvailable; otherwise it shows StartScreen.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import de.elnonix.flex.compose.util.rememberAppState
import de.elnonix.flex.models.appstate.isDashboardAvailable

@Composable
fun RootScreen() {
    val isDashboardVisible = rememberAppState {
        isDashboardAvailable
    }.value

    if (isDashboardVisible) {
        Dashboard()
    } else {
        StartScreen()
    }
}
