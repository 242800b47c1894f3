/*
 * Shows the dashboard's current error as a full-width warning box that calls the view model's
 * refresh when tapped. The outer composable gets the view model from Koin and reads its error
 * flow, and the inner one only draws.
 */
package de.elnonix.flex.views.screens.home.sections

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import de.elnonix.flex.R
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.viewmodels.main_app.DashboardViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun RefreshErrorSection() {
    val dashboardViewModel = koinViewModel<DashboardViewModel>()
    val error by dashboardViewModel.error.collectAsState()

    RefreshErrorContent(error?.message, dashboardViewModel::refresh)
}

@Composable
private fun RefreshErrorContent(errorMessage: String?, onRetry: () -> Unit) {
    // A null error, or an error whose message is null, draws nothing.
    errorMessage?.let {
        Errorbox(
            modifier = Modifier.fillMaxWidth(),
            text = it,
            iconRes = R.drawable.ic_warning,
            onClick = onRetry
        )
    }
}
