/*
 * Adapts DebugMenuViewModel.setEnvironment into a one-argument callback that takes the chosen
 * APIEnvironment.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.viewmodels.main_app.APIEnvironment
import de.elnonix.flex.viewmodels.main_app.DebugMenuViewModel

class SetEnvironmentAction(private val viewModel: DebugMenuViewModel) : (APIEnvironment) -> Unit {
    /**
     * Each selected environment is passed through unchanged, so the view model alone decides what
     * switching the environment does.
     */
    override fun invoke(environment: APIEnvironment) {
        viewModel.setEnvironment(environment)
    }
}
