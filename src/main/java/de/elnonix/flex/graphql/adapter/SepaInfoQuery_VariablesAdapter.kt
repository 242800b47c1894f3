/*
 * Writes the single customerProductID variable of a SepaInfoQuery as a named JSON string field.
 * Parsing variables back from JSON is refused.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.SepaInfoQuery

class SepaInfoQuery_VariablesAdapter : Adapter<SepaInfoQuery> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SepaInfoQuery {
        // fromJson always throws an IllegalStateException, so this adapter only writes.
        error("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SepaInfoQuery,
    ) {
        // The name must be written before its value, which StringAdapter writes as a non-null
        // string.
        writer.name("customerProductID")
        StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    }
}
