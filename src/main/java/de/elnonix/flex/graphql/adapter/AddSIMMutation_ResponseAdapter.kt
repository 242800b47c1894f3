/*
 * Converts the JSON response of AddSIMMutation into its Data object and back. Data reads the
 * top-level simAddToCustomerProduct field through a buffered object adapter.
 * SimAddToCustomerProduct reads __typename, rewinds, and lets the LineFragment adapter read the
 * same object for the line fields. When writing, __typename goes first, and LineFragment then adds
 * its fields to the same object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddSIMMutation
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter

public object AddSIMMutation_ResponseAdapter {
  public object Data : Adapter<AddSIMMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("simAddToCustomerProduct")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddSIMMutation.Data {
      var simAddToCustomerProduct: AddSIMMutation.SimAddToCustomerProduct? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object in memory so that the rewind in
          // SimAddToCustomerProduct can replay it.
          0 -> simAddToCustomerProduct =
              SimAddToCustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddSIMMutation.Data(
          simAddToCustomerProduct = simAddToCustomerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddSIMMutation.Data
    ) {
      writer.name("simAddToCustomerProduct")
      SimAddToCustomerProduct.obj(true).toJson(writer, customScalarAdapters,
          value.simAddToCustomerProduct)
    }
  }

  public object SimAddToCustomerProduct : Adapter<AddSIMMutation.SimAddToCustomerProduct> {
    /**
     * Only __typename is listed, so every other field is skipped here and left to LineFragment on
     * the second pass.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddSIMMutation.SimAddToCustomerProduct {
      var __typename: String? = null
      var lineFragment: LineFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without the buffering from obj(true) in Data, rewind could not return to the start of this
      // object.
      reader.rewind()
      lineFragment =
          LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)

      // __typename is required, and !! throws when it is absent; lineFragment is passed on exactly
      // as the fragment adapter returned it.
      return AddSIMMutation.SimAddToCustomerProduct(
          __typename = __typename!!,
          lineFragment = lineFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddSIMMutation.SimAddToCustomerProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters,
          value.lineFragment)
    }
  }
}
