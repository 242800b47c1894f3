/*
 * Converts the JSON response of AddTariffMutation into its Data model and back. Data.fromJson
 * scans the top-level object for its one field and passes that nested object to
 * TariffAddToCustomerProduct through an unbuffered ObjectAdapter. TariffAddToCustomerProduct then
 * reads __typename and id. Writing follows the same path in reverse and emits the field names in a
 * fixed order. Every field is required, so a missing one ends parsing with a NullPointerException
 * from the !! checks.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddTariffMutation

// Adapter for serializing 'AddTariffMutation' to/from JSON
object AddTariffMutation_ResponseAdapter {
  object Data: Adapter<AddTariffMutation.Data> {
    /**
     * Order matters here. selectName returns the index of a name in this list, and the when
     * branches below are keyed on those indexes, so reordering the list without the branches would
     * mix up fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "tariffAddToCustomerProduct",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddTariffMutation.Data {
      var _tariffAddToCustomerProduct: AddTariffMutation.TariffAddToCustomerProduct? = null

      // Reads names until selectName returns anything other than 0. If a listed name appears
      // twice, the later value overwrites the earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tariffAddToCustomerProduct = ObjectAdapter(TariffAddToCustomerProduct, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddTariffMutation.Data(
        tariffAddToCustomerProduct = _tariffAddToCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddTariffMutation.Data) {
      writer.name("tariffAddToCustomerProduct")
      ObjectAdapter(TariffAddToCustomerProduct, false).toJson(writer, customScalarAdapters, value.tariffAddToCustomerProduct)
    }
  }

  object TariffAddToCustomerProduct: Adapter<AddTariffMutation.TariffAddToCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddTariffMutation.TariffAddToCustomerProduct {
      var _typename: String? = null
      var _id: String? = null

      // Fields may arrive in either order. For example, {"id":"7","__typename":"X"} gives index 1,
      // then index 0, and fills both variables before the loop ends.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddTariffMutation.TariffAddToCustomerProduct(
        __typename = _typename!!,
        id = _id!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddTariffMutation.TariffAddToCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
