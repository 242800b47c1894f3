/*
 * Serializes the six string variables of CreateVoucherRefundMutation into the variables JSON
 * object. Deserializing them is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.CreateVoucherRefundMutation

object CreateVoucherRefundMutation_VariablesAdapter : Adapter<CreateVoucherRefundMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVoucherRefundMutation {
    // This always throws, so the adapter works only in the writing direction.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateVoucherRefundMutation) {
    writeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Writes voucherType, voucherCode, productID, customerProductID, feeID and useCase in that
   * order, each as a name followed by a JSON string from StringAdapter. The caller must open and
   * close the surrounding object, because no beginObject or endObject is called here.
   */
  fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateVoucherRefundMutation) {
    writer.name("voucherType")
    StringAdapter.toJson(writer, customScalarAdapters, value.voucherType)

    writer.name("voucherCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.voucherCode)

    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)

    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

    writer.name("feeID")
    StringAdapter.toJson(writer, customScalarAdapters, value.feeID)

    writer.name("useCase")
    StringAdapter.toJson(writer, customScalarAdapters, value.useCase)
  }
}
