/*
 * Forwards a Boolean toggle to DebugMenuViewModel.skipAvailabilityCheck, passing the value through
 * unchanged.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel

class SkipAvailabilityCheckAction(private val viewModel: DebugMenuViewModel) : (Boolean) -> Unit {
    override fun invoke(skip: Boolean) {
        viewModel.skipAvailabilityCheck(skip)
    }
}
