/*
 * Wraps DebugMenuViewModel.refreshCustomer as a no-argument callback, so a UI element can trigger
 * a customer refresh.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel

class RefreshCustomerAction(private val viewModel: DebugMenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshCustomer()
    }
}
