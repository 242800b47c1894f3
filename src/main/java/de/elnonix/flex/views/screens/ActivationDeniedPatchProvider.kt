/*
 * Supplies a new ActivationDeniedPatch on every call, usable wherever a no-argument factory
 * function is expected.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.repositories.appstatestore.patches.ActivationDeniedPatch

object ActivationDeniedPatchProvider: () -> ActivationDeniedPatch{
    override fun invoke(): ActivationDeniedPatch = ActivationDeniedPatch()
}
