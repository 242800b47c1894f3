/*
 * Writes the mutation's two input variables, hardwareID and provider, as named string values. It
 * does not open or close an object itself, so it must be called inside one, and it only
 * serializes.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateHardwareDeliveryProviderMutation

object UpdateHardwareDeliveryProviderMutation_VariablesAdapter  : Adapter<UpdateHardwareDeliveryProviderMutation> {

    /**
     * Reading variables back is not supported: every call throws IllegalStateException.
     */
    override  fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): UpdateHardwareDeliveryProviderMutation = throw IllegalStateException("Input type used in output position")

    override  fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: UpdateHardwareDeliveryProviderMutation
    ) {
        // Output order is fixed, with hardwareID first and then provider, and both are written as
        // non-null JSON strings.
        value.apply { 
            writer.name("hardwareID")
            StringAdapter.toJson(writer, customScalarAdapters, value.hardwareID)
            writer.name("provider")
            StringAdapter.toJson(writer, customScalarAdapters, value.provider)
        }
    }
    
}
