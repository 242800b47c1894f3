/*
 * Records a PayPal approval challenge by returning a copy of LocalAppState with paypalChallengeID
 * set.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.appstate.LocalAppState
import de.elnonix.flex.models.appstate.customer.customer_product_services.PaypalApprovalChallenge

class PaypalApprovalChallengeMutation(
    private val challenge: PaypalApprovalChallenge,
) : (LocalAppState) -> LocalAppState {
    override fun invoke(state: LocalAppState): LocalAppState {
        // Only the challenge's id is stored in the state, not the challenge object.
        return state.copy(
            paypalChallengeID = challenge.id
        )
    }
}
