/*
 * Reads and writes the response of the DSL line order-data mutation, whose payload object is
 * assembled from fragments rather than from listed fields. Data delegates to
 * UpdateDSLLineOrderData through a buffered ObjectAdapter. That adapter first scans the object for
 * __typename, then rewinds and lets the line fragment adapter parse the same object. It rewinds
 * once more for the DSL order-data fragment only when the type name matches. Writing mirrors this
 * by emitting the type name followed by each fragment's fields into one flat object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.UpdateDSLLineOrderDataMutation
import de.elnonix.flex.graphql.fragment.DSLLineOrderData
import de.elnonix.flex.graphql.fragment.DSLLineOrderDataImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter

object UpdateDSLLineOrderDataMutation_ResponseAdapter {

  object Data : Adapter<UpdateDSLLineOrderDataMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDSLLineOrderDataMutation.Data {
      var updateDSLLineOrderData: UpdateDSLLineOrderDataMutation.UpdateDSLLineOrderData? = null
      while (true) {
        
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag makes ObjectAdapter buffer the object, and the rewind() calls in
          // UpdateDSLLineOrderData rely on that buffer to re-read it.
          0 -> updateDSLLineOrderData =
              ObjectAdapter(UpdateDSLLineOrderData, true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return UpdateDSLLineOrderDataMutation.Data(
        updateDSLLineOrderData = updateDSLLineOrderData!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDSLLineOrderDataMutation.Data) {
      writer.name("updateDSLLineOrderData")
      ObjectAdapter(UpdateDSLLineOrderData, true).toJson(writer,
          customScalarAdapters, value.updateDSLLineOrderData)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "updateDSLLineOrderData"
    )
  }

  object UpdateDSLLineOrderData : Adapter<UpdateDSLLineOrderDataMutation.UpdateDSLLineOrderData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDSLLineOrderDataMutation.UpdateDSLLineOrderData {
      var __typename: String? = null
      while (true) {
        
        // Only __typename is collected on this pass. Every other field of the object is left to
        // the fragment adapters on the later passes.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing type name fails here with IllegalStateException. Both the fragment choice below
      // and the written output depend on it.
      check(__typename != null, {"__typename was not found"})
      reader.rewind()
      val lineFragment =
          LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)

      var dSLLineOrderData: DSLLineOrderData? = null
      // the DSL order data fragment is only present on DSL line products
      if (possibleTypes("DSLLineCustomerProductService").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // For example, __typename "DSLLineCustomerProductService" passes the check, and the object
        // is parsed a third time into dSLLineOrderData. Any other type name leaves
        // dSLLineOrderData null.
        reader.rewind()
        dSLLineOrderData =
            DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.fromJson(reader,
            customScalarAdapters)
      }

      return UpdateDSLLineOrderDataMutation.UpdateDSLLineOrderData(
        __typename, lineFragment, dSLLineOrderData)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDSLLineOrderDataMutation.UpdateDSLLineOrderData) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters,
          value.lineFragment)

      // A null fragment writes nothing, so the output then holds only __typename and the line
      // fragment's fields.
      if (value.dSLLineOrderData != null) {
        DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.toJson(writer, customScalarAdapters,
            value.dSLLineOrderData)
      }
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )
  }
}
