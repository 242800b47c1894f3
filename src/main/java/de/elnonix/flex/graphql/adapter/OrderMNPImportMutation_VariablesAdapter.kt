/*
 * Serializes the variables of OrderMNPImportMutation to JSON and does not read them back. toJson
 * delegates to writeVariables, which writes the single variable mnpImportID as a non-null string.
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

import de.elnonix.flex.graphql.OrderMNPImportMutation

@StabilityInferred(parameters = 0)
object OrderMNPImportMutation_VariablesAdapter :
    Adapter<OrderMNPImportMutation> {
    /**
     * Variables are write-only. Every call throws the error built by AdapterErrors, so no
     * OrderMNPImportMutation is ever read from JSON here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderMNPImportMutation {
        throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderMNPImportMutation
    ) {
        writeVariables(writer, customScalarAdapters, value)
    }

    fun writeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderMNPImportMutation
    ) {
        writer.name("mnpImportID")
        StringAdapter.toJson(writer, customScalarAdapters, value.mnpImportID)
    }
}
