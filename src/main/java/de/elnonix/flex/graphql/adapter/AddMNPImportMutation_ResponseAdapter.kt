/*
 * Converts AddMNPImportMutation.Data to and from JSON. Data reads mnpImportAddToCustomerProduct
 * and passes it to MnpImportAddToCustomerProduct, which reads only __typename and id. No fragment
 * is involved and nothing rewinds, so the nested object is wrapped with obj(false). That
 * unbuffered form streams directly from the reader, unlike the buffered form used for nested
 * objects elsewhere. Both fields are required.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddMNPImportMutation

/**
 * @see [de.elnonix.flex.graphql.AddMNPImportMutation.Data]
 */
@StabilityInferred(parameters = 0)
class AddMNPImportMutation_ResponseAdapter() {
  @StabilityInferred(parameters = 0)
  object Data : Adapter<AddMNPImportMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "mnpImportAddToCustomerProduct"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddMNPImportMutation.Data {
      var _mnpImportAddToCustomerProduct: AddMNPImportMutation.MnpImportAddToCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The unbuffered form works here because the nested adapter never calls rewind. A rewind
          // there would require obj(true).
          0 -> _mnpImportAddToCustomerProduct = MnpImportAddToCustomerProduct.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when mnpImportAddToCustomerProduct is absent.
      return AddMNPImportMutation.Data(
        mnpImportAddToCustomerProduct = _mnpImportAddToCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddMNPImportMutation.Data) {
      writer.name("mnpImportAddToCustomerProduct")
      MnpImportAddToCustomerProduct.obj(false).toJson(writer, customScalarAdapters, value.mnpImportAddToCustomerProduct)
    }
  }

  /**
   * @see [de.elnonix.flex.graphql.AddMNPImportMutation.MnpImportAddToCustomerProduct]
   */
  @StabilityInferred(parameters = 0)
  object MnpImportAddToCustomerProduct : Adapter<AddMNPImportMutation.MnpImportAddToCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddMNPImportMutation.MnpImportAddToCustomerProduct {
      var _typename: String? = null
      var _id: String? = null
      while (true) {
        // Index 0 fills __typename and index 1 fills id. Any other name is skipped by selectName.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are mandatory. For example, an object carrying __typename but no id throws a
      // NullPointerException here.
      return AddMNPImportMutation.MnpImportAddToCustomerProduct(
        __typename = _typename!!,
        id = _id!!
      )
    }

    /**
     * Writes __typename and then id under the same names listed in RESPONSE_NAMES, so fromJson can
     * read this output back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AddMNPImportMutation.MnpImportAddToCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

    }
  }
}
