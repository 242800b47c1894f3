/*
 * Exposes a debug patch's on/off state as Compose state and pushes user changes back to
 * DebugMenuViewModel. The initial value is read from the view model, and an effect calls
 * enablePatch or disablePatch when the two disagree.
 */
package de.elnonix.flex.views.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import de.elnonix.flex.repositories.appstatestore.AppStatePatch
import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun rememberEnableAppStatePatch(patchProvider: () -> AppStatePatch): MutableState<Boolean> {

    // The provider runs only on first composition, so the patch is fixed for this call site.
    val patch = remember { patchProvider() }

    val viewModel: DebugMenuViewModel = koinViewModel()

    val patchState = remember(patch) {
        mutableStateOf(viewModel.isPatchEnabled(patch))
    }

    // propagate the changes to the view model
    LaunchedEffect(patchState.value, patch) {
        // This comparison skips calls when the state already matches, for example on the first
        // launch, when both start out equal.
        if (patchState.value != viewModel.isPatchEnabled(patch)) {
            if (patchState.value) {
                viewModel.enablePatch(patch)
            } else {
                viewModel.disablePatch(patch)
            }
        }
    }

    return patchState
}
