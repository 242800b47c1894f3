/*
 * Serializes the variables of OrderPoolNumberMutation to JSON and does not read them back. toJson
 * delegates to writeVariables, which writes the single variable numberID as a non-null string. It
 * writes only a name and a value, with no beginObject or endObject, so the caller must already
 * have opened the enclosing JSON object.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.OrderPoolNumberMutation

@StabilityInferred(parameters = 0)
object OrderPoolNumberMutation_VariablesAdapter :
    Adapter<OrderPoolNumberMutation> {
    /**
     * Variables are write-only. Every call throws the error built by AdapterErrors, so no
     * OrderPoolNumberMutation is ever read from JSON here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderPoolNumberMutation {
        throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderPoolNumberMutation
    ) {
        writeVariables(writer, customScalarAdapters, value)
    }

    fun writeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderPoolNumberMutation
    ) {
        writer.name("numberID")
        StringAdapter.toJson(writer, customScalarAdapters, value.numberID)
    }
}
