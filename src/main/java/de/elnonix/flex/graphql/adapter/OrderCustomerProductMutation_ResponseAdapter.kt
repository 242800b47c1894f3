/*
 * Reads and writes the response of OrderCustomerProductMutation. Data takes the
 * CustomerProductOrder key and passes its object, with braces handled by obj(), to
 * CustomerProductOrder, which collects __typename, id and state as strings. No step rewinds the
 * reader, so unbuffered obj() is enough here. Each fromJson stops at the first selectName result
 * outside its case list, then requires every collected field.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.OrderCustomerProductMutation

object OrderCustomerProductMutation_ResponseAdapter {

  object Data: Adapter<OrderCustomerProductMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "CustomerProductOrder",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderCustomerProductMutation.Data {
      var customerProductOrder: OrderCustomerProductMutation.CustomerProductOrder? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If this key is absent, customerProductOrder stays null and the !! below throws, so a
          // response without the order object fails to parse.
          0 -> customerProductOrder = CustomerProductOrder.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OrderCustomerProductMutation.Data(
        CustomerProductOrder = customerProductOrder!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderCustomerProductMutation.Data,
    ) {
      writer.name("CustomerProductOrder")
      CustomerProductOrder.obj().toJson(writer, customScalarAdapters, value.CustomerProductOrder)
    }
  }

  object CustomerProductOrder: Adapter<OrderCustomerProductMutation.CustomerProductOrder> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "state",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderCustomerProductMutation.CustomerProductOrder {
      var __typename: String? = null
      var id: String? = null
      var state: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required. For example, a response with __typename and id but no state
      // reaches state!! and throws instead of returning an order.
      return OrderCustomerProductMutation.CustomerProductOrder(
        __typename = __typename!!,
        id = id!!,
        state = state!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrderCustomerProductMutation.CustomerProductOrder,
    ) {
      // Fields are always written in this fixed order, whatever order they were read in; obj() in
      // Data supplies the surrounding braces.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)
    }
  }
}
