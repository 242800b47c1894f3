/*
 * A picked phone number is one of two sealed variants sharing phoneNumber; only the MNP variant
 * adds a verification flag, defaulting to false.
 */
package de.elnonix.flex.models.appstate

import de.elnonix.flex.models.PhoneNumber
import de.elnonix.flex.serializers.PickerNumberDeserializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PickerNumberDeserializer::class)
sealed interface PickedNumber {

    val phoneNumber: PhoneNumber

    @Serializable
    data class PickedMNPNumber(override val phoneNumber: PhoneNumber, val isVerified: Boolean = false) : PickedNumber

    @Serializable
    data class PickedPoolNumber(override val phoneNumber: PhoneNumber) : PickedNumber

    companion object {
        /**
         * These strings equal the variants' property names isVerified and phoneNumber.
         */
        const val IS_VERIFIED = "isVerified"
        const val PHONE_NUMBER = "phoneNumber"
    }
}
