/*
 * Supplies a new PaymentMethodFailedPatch on each invocation, acting as a no-argument factory for
 * that patch.
 */
package de.elnonix.flex.views.screens

import de.elnonix.flex.repositories.appstatestore.patches.PaymentMethodFailedPatch

object PaymentMethodFailedPatchProvider: () -> PaymentMethodFailedPatch {
    override fun invoke(): PaymentMethodFailedPatch = PaymentMethodFailedPatch()
}
