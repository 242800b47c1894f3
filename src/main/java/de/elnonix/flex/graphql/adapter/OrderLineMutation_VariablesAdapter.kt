/*
 * Serializes the variables of OrderLineMutation to JSON and does not read them back. toJson
 * delegates to writeVariables, which writes the single variable lineID as a non-null string. It
 * writes only a name and a value, never beginObject or endObject, so the caller must already have
 * opened the enclosing JSON object.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.OrderLineMutation

@StabilityInferred(parameters = 0)
object OrderLineMutation_VariablesAdapter :
    Adapter<OrderLineMutation> {
    /**
     * Variables are write-only. Every call throws the error built by AdapterErrors, so no
     * OrderLineMutation is ever read from JSON here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderLineMutation {
        throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderLineMutation
    ) {
        writeVariables(writer, customScalarAdapters, value)
    }

    fun writeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderLineMutation
    ) {
        writer.name("lineID")
        StringAdapter.toJson(writer, customScalarAdapters, value.lineID)
    }
}
