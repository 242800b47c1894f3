/*
 * Builds a new ActivationFeeFailedPatch each time it is invoked, so it can be passed as a plain
 * patch factory.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.repositories.appstatestore.patches.ActivationFeeFailedPatch

object ActivationFeeFailedPatchProvider: () -> ActivationFeeFailedPatch {
    override fun invoke(): ActivationFeeFailedPatch = ActivationFeeFailedPatch()
}
