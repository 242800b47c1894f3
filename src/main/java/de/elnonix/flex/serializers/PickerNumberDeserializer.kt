/*
 * Picks the PickedNumber subtype by the object's keys alone: an object holding isVerified,
 * whatever its value, decodes as PickedMNPNumber, and any other object decodes as
 * PickedPoolNumber.
 */
package de.elnonix.flex.serializers

import de.elnonix.flex.models.appstate.PickedNumber
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object PickerNumberDeserializer : JsonContentPolymorphicSerializer<PickedNumber>(PickedNumber::class) {
    override fun selectDeserializer(element: JsonElement): KSerializer<out PickedNumber> {
        return if (element.jsonObject.containsKey("isVerified")) PickedNumber.PickedMNPNumber.serializer() else PickedNumber.PickedPoolNumber.serializer()
    }
}
