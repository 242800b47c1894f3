/*
 * Serializes the variables of OrderVoucherRefundMutation to JSON. toJson writes one string field,
 * refundId, into an object the caller has opened, and fromJson always throws, so this adapter only
 * writes.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.OrderVoucherRefundMutation

public object OrderVoucherRefundMutation_VariablesAdapter : Adapter<OrderVoucherRefundMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OrderVoucherRefundMutation {
    // Reading these variables is refused outright: any call throws the error from
    // AdapterErrors.inputTypeInOutputPosition.
    throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters",
        "Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderVoucherRefundMutation,
  ) {
    // The name is written without beginObject, so this call must run inside an object the caller
    // has already opened.
    writer.name("refundId")
    StringAdapter.toJson(writer, customScalarAdapters, value.refundId)
    }
  }
