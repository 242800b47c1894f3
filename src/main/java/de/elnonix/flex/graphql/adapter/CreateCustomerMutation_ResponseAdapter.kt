/*
 * Converts the JSON response of the customer-creation mutation to CreateCustomerMutation.Data and
 * back. Data handles the top-level customerCreate key and passes its nested object to
 * CustomerCreate through obj(), which opens and closes that inner JSON object around the field
 * reads and writes. Each read loop matches keys by name, so the order of fields in the response
 * does not matter. After the loop, every field must be present.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.CreateCustomerMutation

object CreateCustomerMutation_ResponseAdapter {

  object Data : Adapter<CreateCustomerMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCustomerMutation.Data {
      var customerCreate: CreateCustomerMutation.CustomerCreate? = null
      while (true) {
        // selectName returns the key's position in RESPONSE_NAMES, so branch 0 must match the list
        // order. Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customerCreate = CustomerCreate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If customerCreate never appeared, the !! throws a NullPointerException instead of building
      // a partial Data.
      return CreateCustomerMutation.Data(
        customerCreate = customerCreate!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCustomerMutation.Data) {
      // Nothing calls beginObject here, because the caller opens and closes the enclosing object.
      // obj() only wraps the nested customerCreate object.
      writer.name("customerCreate")
      CustomerCreate.obj().toJson(writer, customScalarAdapters, value.customerCreate)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "customerCreate"
    )
  }

  object CustomerCreate : Adapter<CreateCustomerMutation.CustomerCreate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCustomerMutation.CustomerCreate {
      var __typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated key overwrites the value read earlier.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateCustomerMutation.CustomerCreate(
        __typename = __typename!!,
        id = id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCustomerMutation.CustomerCreate) {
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
