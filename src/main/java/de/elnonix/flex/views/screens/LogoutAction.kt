/*
 * Adapts DebugMenuViewModel.logout into a no-argument callback, for example for a button's click
 * handler.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel

class LogoutAction(private val viewModel: DebugMenuViewModel): () -> Unit {
    override fun invoke() {
        viewModel.logout()
    }
}
