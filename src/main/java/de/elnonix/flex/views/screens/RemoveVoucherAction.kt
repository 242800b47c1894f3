/*
 * Wraps DebugMenuViewModel.removeVoucher in a no-argument callback that a UI control can call.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel

class RemoveVoucherAction(private val viewModel: DebugMenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.removeVoucher()
    }
}
