/*
 * Serializes the variables of OrderHardwareMutation to JSON and does not read them back. toJson
 * hands off to writeVariables, which writes the single variable hardwareID as a non-null string.
 * It writes only a name and a value, with no beginObject or endObject, so the caller must already
 * have opened the enclosing JSON object.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.OrderHardwareMutation

@StabilityInferred(parameters = 0)
object OrderHardwareMutation_VariablesAdapter :
    Adapter<OrderHardwareMutation> {
    /**
     * Variables are only ever written. Every call throws the error built by AdapterErrors, so no
     * OrderHardwareMutation is ever created from JSON here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderHardwareMutation {
        throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderHardwareMutation
    ) {
        writeVariables(writer, customScalarAdapters, value)
    }

    fun writeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderHardwareMutation
    ) {
        writer.name("hardwareID")
        StringAdapter.toJson(writer, customScalarAdapters, value.hardwareID)
    }
}
