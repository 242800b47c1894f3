/*
 * Reads the response of the customer-product mutation into CreateCustomerProductMutation.Data and
 * writes it back. Data handles the single top-level key and hands its nested object to
 * CustomerProductAdd through obj(), which adds the object's braces. CustomerProductAdd collects
 * __typename and id in whatever order they arrive. Both adapters require every field once the loop
 * ends.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.CreateCustomerProductMutation

object CreateCustomerProductMutation_ResponseAdapter {

  object Data : Adapter<CreateCustomerProductMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCustomerProductMutation.Data {
      var customerProductAdd: CreateCustomerProductMutation.CustomerProductAdd? = null
      while (true) {
        // Branch numbers follow the positions in RESPONSE_NAMES. Once selectName returns anything
        // other than 0, the object is treated as finished.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customerProductAdd = CustomerProductAdd.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without the CustomerProductAdd key makes !! throw a NullPointerException.
      return CreateCustomerProductMutation.Data(
        CustomerProductAdd = customerProductAdd!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCustomerProductMutation.Data) {
      // The key is written as CustomerProductAdd with a capital C, the same spelling as in
      // RESPONSE_NAMES. Reading and writing must use identical spelling, or a round trip loses the
      // field.
      writer.name("CustomerProductAdd")
      CustomerProductAdd.obj().toJson(writer, customScalarAdapters, value.CustomerProductAdd)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "CustomerProductAdd"
    )
  }

  object CustomerProductAdd : Adapter<CreateCustomerProductMutation.CustomerProductAdd> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCustomerProductMutation.CustomerProductAdd {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both !! checks throw if __typename or id was absent from the nested object.
      return CreateCustomerProductMutation.CustomerProductAdd(
        __typename = __typename!!,
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCustomerProductMutation.CustomerProductAdd) {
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
