package de.elnonix.flex.repositories

import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.models.appstate.LocalAppState
import de.elnonix.flex.models.appstate.PickedNumber

class MnpPickMutation(
    private val number: PhoneNumber,
    private val isVerified: Boolean
) : (LocalAppState) -> LocalAppState {
    override fun invoke(state: LocalAppState): LocalAppState {
        // Replaces any earlier pick, pool or ported, and keeps the isVerified flag together with
        // the number.
        return state.copy(
            pickedPhoneNumber = PickedNumber.PickedMNPNumber(
                phoneNumber = number,
                isVerified = isVerified
            )
        )
    }
}
