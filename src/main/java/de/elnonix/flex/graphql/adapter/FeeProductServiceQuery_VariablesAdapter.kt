/*
 * Serializes the one FeeProductServiceQuery variable, productServiceID, into the variables JSON;
 * reading variables back is refused.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FeeProductServiceQuery

object FeeProductServiceQuery_VariablesAdapter : Adapter<FeeProductServiceQuery> {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeeProductServiceQuery
  ) {
    // Only a name/value pair is emitted, so the caller must have opened the surrounding JSON
    // object first.
    writer.name("productServiceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productServiceID)
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: FeeProductServiceQuery
  ) {
    write(writer, adapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeeProductServiceQuery {
    // Variables are write-only here. Each call throws the error built by
    // inputTypeInOutputPosition.
    throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }
}
