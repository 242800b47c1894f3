/*
 * Converts the voucher-refund mutation's JSON response to CreateVoucherRefundMutation.Data and
 * back. Data reads the top-level createVoucherRefund key and delegates its nested object to
 * CreateVoucherRefund via obj(), which opens and closes that object. Fields are matched by name,
 * not position. Each adapter throws if a required field is still null after its object has been
 * read.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.CreateVoucherRefundMutation

object CreateVoucherRefundMutation_ResponseAdapter {

  object Data : Adapter<CreateVoucherRefundMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVoucherRefundMutation.Data {
      var createVoucherRefund: CreateVoucherRefundMutation.CreateVoucherRefund? = null
      while (true) {
        // Branch 0 corresponds to the only entry in RESPONSE_NAMES. Any other value from
        // selectName stops the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> createVoucherRefund = CreateVoucherRefund.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! turns a missing createVoucherRefund into a NullPointerException.
      return CreateVoucherRefundMutation.Data(
        createVoucherRefund = createVoucherRefund!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateVoucherRefundMutation.Data) {
      writer.name("createVoucherRefund")
      CreateVoucherRefund.obj().toJson(writer, customScalarAdapters, value.createVoucherRefund)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "createVoucherRefund"
    )
  }

  object CreateVoucherRefund : Adapter<CreateVoucherRefundMutation.CreateVoucherRefund> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateVoucherRefundMutation.CreateVoucherRefund {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename and id may arrive in either order, and a repeated key overwrites the
          // earlier value.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields must have been read, otherwise !! throws before the object is built.
      return CreateVoucherRefundMutation.CreateVoucherRefund(
        __typename = __typename!!,
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateVoucherRefundMutation.CreateVoucherRefund) {
      // The nested object's braces come from obj() in Data.toJson, so only the name/value pairs
      // are written here.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )
  }
}
