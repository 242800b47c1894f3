package de.elnonix.flex.compose.tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import de.elnonix.flex.tracking.ScreenName
import de.elnonix.flex.viewmodels.ScreenTrackingViewModel

import org.koin.androidx.compose.getViewModel

@Composable
fun TrackScreen(screenName: ScreenName) {
    val trackingViewModel: ScreenTrackingViewModel = getViewModel()

    // Keyed on screenName: tracks once per entry and per name change, not per recomposition.
    LaunchedEffect(screenName) {
        trackingViewModel.trackScreen(screenName)
    }
}
