/*
 * Serializes the single variable of InvoicesQuery, customerProductID, as a string entry; reading
 * variables back is unsupported, and fromJson always throws an IllegalStateException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.InvoicesQuery

object InvoicesQuery_VariablesAdapter : Adapter<InvoicesQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvoicesQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvoicesQuery) {
            // Only the name and value are emitted; the caller opens and closes the enclosing
            // variables object.
            writer.name("customerProductID")
            StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

    }
}
