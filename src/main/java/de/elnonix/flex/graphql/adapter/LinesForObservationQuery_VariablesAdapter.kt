/*
 * Writes the customerProductID variable of LinesForObservationQuery as JSON; this adapter only
 * writes.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.LinesForObservationQuery

class LinesForObservationQuery_VariablesAdapter : Adapter<LinesForObservationQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LinesForObservationQuery {
        // Variables are never parsed back, so fromJson never returns and always throws the error
        // built by AdapterErrors.
        throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinesForObservationQuery) {
        writeVariables(writer, customScalarAdapters, value)
    }

    /**
     * Writes only the field name and its string value, with no braces, so the caller must already
     * have begun the JSON object.
     */
    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LinesForObservationQuery) {
        writer.name("customerProductID")
        StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    }
}
