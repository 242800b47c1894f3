/*
 * Converts the response of OrderVoucherRefundMutation between JSON and its data classes. Data
 * reads the orderVoucherRefund field and passes that nested object to OrderVoucherRefund, which
 * reads __typename, id and the nullable ordered string. Each reader loops on selectName, so fields
 * may arrive in any order. toJson follows the same nesting and writes the fields in list order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.OrderVoucherRefundMutation

public object OrderVoucherRefundMutation_ResponseAdapter {
  public object Data : Adapter<OrderVoucherRefundMutation.Data> {
    /**
     * The position of each name is the index that selectName returns, so it must match the when
     * branches: 0 is orderVoucherRefund.
     */
    private val RESPONSE_NAMES: List<String> = listOf("orderVoucherRefund")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderVoucherRefundMutation.Data {
      var _orderVoucherRefund: OrderVoucherRefundMutation.OrderVoucherRefund? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The ObjectAdapter flag is false here, because no nested reader on this path calls
          // rewind. If the key repeats, the later value overwrites the earlier one.
          0 -> _orderVoucherRefund = ObjectAdapter(OrderVoucherRefund, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when the response had no orderVoucherRefund key,
      // because Data requires the field.
      return OrderVoucherRefundMutation.Data(
          orderVoucherRefund = _orderVoucherRefund!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderVoucherRefundMutation.Data,
    ) {
      writer.name("orderVoucherRefund")
      ObjectAdapter(OrderVoucherRefund, false).toJson(writer, customScalarAdapters, value.orderVoucherRefund)
        }
      }

  public object OrderVoucherRefund : Adapter<OrderVoucherRefundMutation.OrderVoucherRefund> {
    /**
     * The indices 0, 1 and 2 map to the three when branches below, so the order of this list and
     * the branches must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "ordered")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrderVoucherRefundMutation.OrderVoucherRefund {
      var __typename: String? = null

      var id: String? = null

      var ordered: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // ordered goes through the nullable adapter, so a JSON null and a missing key both leave
          // it null. __typename and id use StringAdapter and are required.
          2 -> ordered = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! on __typename or id throws if that key was never seen by the loop above.
      return OrderVoucherRefundMutation.OrderVoucherRefund(
          __typename = __typename!!,
          id = id!!,
          ordered = ordered
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderVoucherRefundMutation.OrderVoucherRefund,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // ordered is always written, even when it is null, so the output always has all three names.
      writer.name("ordered")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ordered)
    }
  }
}
