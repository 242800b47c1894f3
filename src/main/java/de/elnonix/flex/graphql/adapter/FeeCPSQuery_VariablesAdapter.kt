/*
 * Serializes the single FeeCPSQuery variable, customerProductID, as a JSON name/value pair;
 * reading variables back is refused.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FeeCPSQuery

object FeeCPSQuery_VariablesAdapter : Adapter<FeeCPSQuery> {
  @JvmStatic
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeeCPSQuery
  ) {
    // Only a name and a value are written, so the caller must already have opened the enclosing
    // JSON object.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }

  override fun toJson(
    writer: JsonWriter,
    adapters: CustomScalarAdapters,
    value: FeeCPSQuery
  ) {
    write(writer, adapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeeCPSQuery {
    // Variables are only ever written. Every call here throws the error built by
    // inputTypeInOutputPosition.
    throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }
}
