/*
 * Navigates back once for every emission of the view model's voucherAdded flow.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.compose.navigation.NavigationAccess
import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel

/**
 * The Nothing return type means this collect never completes normally, so the coroutine stays
 * suspended until it is cancelled.
 */
suspend fun goBackOnVoucherAdded(viewModel: DebugMenuViewModel, navigationAccess: NavigationAccess): Nothing =
    viewModel.voucherAdded.collect {
        navigationAccess.goBack()
    }
