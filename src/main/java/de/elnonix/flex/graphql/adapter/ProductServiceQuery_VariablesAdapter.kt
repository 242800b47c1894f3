/*
 * Writes the query's only variable, productServiceID, as a non-null string field, adding the
 * name/value pair without opening an object itself. Parsing variables is not supported, so
 * fromJson always throws UnsupportedOperationException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.ProductServiceQuery

class ProductServiceQuery_VariablesAdapter : Adapter<ProductServiceQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductServiceQuery {
    throw UnsupportedOperationException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductServiceQuery
  ) {
    writer.name("productServiceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productServiceID)
  }
}
