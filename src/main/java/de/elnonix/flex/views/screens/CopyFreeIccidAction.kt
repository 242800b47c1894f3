/*
 * Passes a user action on to DebugMenuViewModel.copyFreeIccid, so the view needs no direct
 * reference to the view model.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel

class CopyFreeIccidAction(private val viewModel: DebugMenuViewModel): () -> Unit {
    override fun invoke() {
        viewModel.copyFreeIccid()
    }
}
