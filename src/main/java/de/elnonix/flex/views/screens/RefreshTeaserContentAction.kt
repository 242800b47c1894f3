/*
 * Exposes DebugMenuViewModel.refreshTeaserContent as a no-argument callback, so a UI element can
 * trigger the refresh.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel

class RefreshTeaserContentAction(private val viewModel: DebugMenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshTeaserContent()
    }
}
