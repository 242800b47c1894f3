/*
 * Records a number picked from the pool by returning a copy of LocalAppState with
 * pickedPhoneNumber set.
 */
package de.elnonix.flex.repositories

import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.appstate.LocalAppState
import de.elnonix.flex.models.appstate.PickedNumber

class PhoneNumberPickMutation(
    private val number: PhoneNumber,
) : (LocalAppState) -> LocalAppState {
    override fun invoke(state: LocalAppState): LocalAppState {
        // Overwrites any earlier pick, including a ported MNP number together with its isVerified
        // flag.
        return state.copy(
            pickedPhoneNumber = PickedNumber.PickedPoolNumber(
                phoneNumber = number
            )
        )
    }
}
