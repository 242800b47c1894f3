/*
 * Shows the SIM activation step and leaves the surrounding flow once activation succeeds. Loading
 * and error state come from SimActivationViewModel. A check on the customer state picks one of two
 * layouts. Both layouts take the same three inputs, differ only in their string resources, and
 * wire the button to activateSim. Activation results arrive as a separate event stream, which is
 * collected once for as long as the screen is shown.
 */
package de.elnonix.flex.views.screens.simactivation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import de.elnonix.flex.R
import de.elnonix.flex.compose.components.TopBar
import de.elnonix.flex.compose.components.Infobox
import de.elnonix.flex.compose.components.PrimaryButton
import de.elnonix.flex.compose.components.ScreenHeader
import de.elnonix.flex.compose.components.ScreenTemplate
import de.elnonix.flex.compose.navigation.LocalNavigationAccess
import de.elnonix.flex.compose.theme.AppTheme
import de.elnonix.flex.compose.tracking.TrackScreen
import de.elnonix.flex.compose.util.rememberCustomerState
import de.elnonix.flex.models.appstate.replacementSIM
import de.elnonix.flex.tracking.AdjustTracker
import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.main_app.sim.SimActivationViewModel

import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * Bildschirm zum Aktivieren der SIM
 */
@Composable
fun SimActivationScreen() {
    val adjustTracker = get<AdjustTracker>()

    val navigationAccess = LocalNavigationAccess.current

    val viewModel = koinViewModel<SimActivationViewModel>()
    // collectAsState recomposes the screen on every new state, so the button spinner and error box
    // follow isLoading and error.
    val viewState by viewModel.state.collectAsState()

    // Decides the layout below: true only when replacementSIM is non-null.
    val hasReplacementSim by rememberCustomerState {
        replacementSIM != null
    }

    TrackScreen(screenName = ScreenName("line_activation"))

    // Once the SIM is activated, track the event and leave the flow
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the collector starts once and is not restarted on recomposition. Every
        // emitted event, whatever its value, triggers one tracking call and then finishes the
        // flow.
        viewModel.activationEvents.collect {
            adjustTracker.trackEvent(AdjustTracker.AdjustTrackingEvent.SIM_ACTIVATED)

            // Called after trackEvent, so the tracking call is made before navigation leaves this
            // screen.
            navigationAccess.finishFlow()
        }
    }

    // A null error or a null message hides the info box in either layout.
    if (hasReplacementSim) {
        ReplacementSimActivationContent(
            showLoading = viewState.isLoading,
            errorMessage = viewState.error?.message,
            onActivateSimClick = viewModel::activateSim
        )
    } else {
        SimActivationContent(
            showLoading = viewState.isLoading,
            errorMessage = viewState.error?.message,
            onActivateSimClick = viewModel::activateSim
        )
    }
}

/**
 * Layout for customers with a replacement SIM, using the ersatz title, description and button
 * text.
 */
@Composable
private fun ReplacementSimActivationContent(
    showLoading: Boolean,
    errorMessage: String?,
    onActivateSimClick: () -> Unit
) {
    ScreenTemplate(
        content = {
            ScreenHeader(
                titleResId = R.string.activatesim_ersatz_title,
                subtitleResId = R.string.activatesim_ersatz_beschreibung
            )

            if (errorMessage != null) {
                Infobox(
                    text = errorMessage
                )
            }

            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.activatesim_ersatz_cta_assistent),
                onClick = onActivateSimClick,
                isLoading = showLoading,
            )
        },
        topBar = { TopBar(paddingValues = it) },
    )
}

/**
 * Same structure as the replacement layout, with the alternativ string resources.
 */
@Composable
private fun SimActivationContent(
    showLoading: Boolean,
    errorMessage: String?,
    onActivateSimClick: () -> Unit
) {
    ScreenTemplate(
        content = {
            ScreenHeader(
                titleResId = R.string.activatesim_title_alternativ,
                subtitleResId = R.string.activatesim_beschreibung_alternativ,
            )

            if (errorMessage != null) {
                Infobox(
                    text = errorMessage
                )
            }

            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.activatesim_cta_alternativ),
                onClick = onActivateSimClick,
                isLoading = showLoading,
            )
        },
        topBar = { TopBar(paddingValues = it) },
    )
}

/**
 * Idle preview with no error and no loading, so only the header and the button are shown.
 */
@Preview
@Composable
private fun ActivateReplacementSimPreview() {
    AppTheme {
        ReplacementSimActivationContent(
            showLoading = false,
            errorMessage = null,
            onActivateSimClick = {}
        )
    }
}

/**
 * The same idle preview for the standard layout.
 */
@Preview
@Composable
private fun ActivateSimPreview() {
    AppTheme {
        SimActivationContent(
            showLoading = false,
            errorMessage = null,
            onActivateSimClick = {}
        )
    }
}
