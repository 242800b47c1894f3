/*
 * Serializes the variables of OrderSIMMutation to JSON. toJson writes a single string field,
 * simID, and fromJson always throws, so this adapter can only write.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.OrderSIMMutation

public object OrderSIMMutation_VariablesAdapter : Adapter<OrderSIMMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrderSIMMutation {
    // Reading these variables back is not supported: every call ends with the error built by
    // AdapterErrors.inputTypeInOutputPosition.
    throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters",
        "Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderSIMMutation,
  ) {
    // No beginObject is called here, so the caller must already have opened the enclosing JSON
    // object; only the name and its value are written.
    writer.name("simID")
    StringAdapter.toJson(writer, customScalarAdapters, value.simID)
    }
  }
