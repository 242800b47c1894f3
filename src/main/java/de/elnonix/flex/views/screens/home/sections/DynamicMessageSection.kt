/*
 * Shows the home screen's message boxes: one info box per item in the shared dashboard view
 * model's items flow, then, if the configured dashboard message is enabled, that message as an
 * error box or info box depending on its style.
 */
package de.elnonix.flex.views.screens.home.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import de.elnonix.flex.compose.components.Errorbox
import de.elnonix.flex.compose.components.Infobox
import de.elnonix.flex.compose.util.rememberConfig
import de.elnonix.flex.models.appstate.appconfig.AppConfig
import de.elnonix.flex.viewmodels.main_app.DashboardViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun DynamicMessageSection() {
    val dashboardViewModel: DashboardViewModel = koinViewModel()
    val borderboxes by dashboardViewModel.items.collectAsState()
    val dashboardMessage by rememberConfig { dashboardMessage }

    borderboxes.forEach { Infobox(text = it.content) }

    if (dashboardMessage.isEnabled) {
        // Only the error style gets an error box; any other style value falls back to an info box.
        when (dashboardMessage.style) {
            AppConfig.DashboardMessage.Style.error -> {
                Errorbox(text = dashboardMessage.message)
            }

            else -> {
                Infobox(text = dashboardMessage.message)
            }
        }
    }
}
