/*
 * Serializes the only variable of LineProductServicesQuery, productID, as a string under that name
 * inside an object the caller opens; fromJson always throws an IllegalStateException, so variables
 * are never read back through this adapter.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.LineProductServicesQuery

object LineProductServicesQuery_VariablesAdapter : Adapter<LineProductServicesQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineProductServicesQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineProductServicesQuery) {
            writer.name("productID")
            StringAdapter.toJson(writer, customScalarAdapters, value.productID)

    }
}
