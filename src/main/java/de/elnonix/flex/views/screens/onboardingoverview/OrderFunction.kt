/*
 * A no-argument callback that forwards each call to the view model's order().
 */
package de.elnonix.flex.views.screens.onboardingoverview

import de.elnonix.flex.viewmodels.onboarding.progress.OrderInProgressViewModel

internal class OrderFunction(
    private val model: OrderInProgressViewModel
) : () -> Unit {
    override fun invoke() = model.order()
}
