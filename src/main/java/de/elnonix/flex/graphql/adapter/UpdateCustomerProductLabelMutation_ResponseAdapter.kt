/*
 * Maps the JSON response of the custom-label mutation onto UpdateCustomerProductLabelMutation
 * models and writes them back in the same shape. Data reads its one field and delegates the nested
 * object, through ObjectAdapter, to UpdateCustomLabelForCustomerProduct. That adapter reads a type
 * name, an id and an optional label. Both readers match fields by position in their RESPONSE_NAMES
 * list and build the model only after the loop, so JSON field order is free.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateCustomerProductLabelMutation

object UpdateCustomerProductLabelMutation_ResponseAdapter {

  object Data : Adapter<UpdateCustomerProductLabelMutation.Data> {
    /**
     * Builds Data from its single field. If updateCustomLabelForCustomerProduct never appears, the
     * !! throws NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCustomerProductLabelMutation.Data {
      var updateCustomLabelForCustomerProduct: UpdateCustomerProductLabelMutation.UpdateCustomLabelForCustomerProduct?
          = null
      while (true) {
        
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateCustomLabelForCustomerProduct =
              ObjectAdapter(UpdateCustomLabelForCustomerProduct,
          false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateCustomerProductLabelMutation.Data(
        updateCustomLabelForCustomerProduct = updateCustomLabelForCustomerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCustomerProductLabelMutation.Data) {
      writer.name("updateCustomLabelForCustomerProduct")
      ObjectAdapter(UpdateCustomLabelForCustomerProduct,
      false).toJson(writer, customScalarAdapters, value.updateCustomLabelForCustomerProduct)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "updateCustomLabelForCustomerProduct"
    )
  }

  object UpdateCustomLabelForCustomerProduct :
      Adapter<UpdateCustomerProductLabelMutation.UpdateCustomLabelForCustomerProduct> {
    /**
     * For example, {"__typename":"T","id":"1","customLabel":null} yields typename T, id 1 and a
     * null label. Omitting id would instead throw at id!!, while an absent customLabel also leaves
     * the label null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateCustomerProductLabelMutation.UpdateCustomLabelForCustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var customLabel: String? = null
      while (true) {
        
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> customLabel = NullableAdapter(StringAdapter).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return UpdateCustomerProductLabelMutation.UpdateCustomLabelForCustomerProduct(
        typename = __typename!!,
        id = id!!,
        customLabel = customLabel
      )
    }

    /**
     * Writes customLabel as JSON null when it is null, so the written object always carries all
     * three names.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateCustomerProductLabelMutation.UpdateCustomLabelForCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("customLabel")
      NullableAdapter(StringAdapter).toJson(writer, customScalarAdapters,
          value.customLabel)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "customLabel"
    )
  }
}
