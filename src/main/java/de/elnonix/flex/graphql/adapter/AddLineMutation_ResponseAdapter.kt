/*
 * Converts AddLineMutation.Data to and from JSON. Data reads lineAddToCustomerProduct through a
 * buffered object adapter. LineAddToCustomerProduct reads __typename and id itself, then rewinds
 * and passes the whole object to LineFragmentImpl_ResponseAdapter, so those fields are read a
 * second time by the fragment. On write, __typename and id come first, followed by the fragment
 * adapter's output in the same object.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddLineMutation
import de.elnonix.flex.graphql.fragment.LineFragmentImpl_ResponseAdapter

/**
 * @see [de.elnonix.flex.graphql.AddLineMutation.Data]
 */
@StabilityInferred(parameters = 0)
class AddLineMutation_ResponseAdapter() {
  @StabilityInferred(parameters = 0)
  object Data : Adapter<AddLineMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "lineAddToCustomerProduct"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddLineMutation.Data {
      var _lineAddToCustomerProduct: AddLineMutation.LineAddToCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered wrapper from obj(true) is required for the rewind in
          // LineAddToCustomerProduct.fromJson.
          0 -> _lineAddToCustomerProduct = LineAddToCustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException when lineAddToCustomerProduct is absent.
      return AddLineMutation.Data(
        lineAddToCustomerProduct = _lineAddToCustomerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddLineMutation.Data) {
      writer.name("lineAddToCustomerProduct")
      LineAddToCustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.lineAddToCustomerProduct)
    }
  }

  /**
   * @see [de.elnonix.flex.graphql.AddLineMutation.LineAddToCustomerProduct]
   */
  @StabilityInferred(parameters = 0)
  object LineAddToCustomerProduct : Adapter<AddLineMutation.LineAddToCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddLineMutation.LineAddToCustomerProduct {
      var _typename: String? = null
      var _id: String? = null
      while (true) {
        // Index 0 maps to __typename and index 1 to id, following the order of RESPONSE_NAMES.
        // Reordering that list changes which variable each branch fills.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // After the rewind, the fragment adapter starts again at the first field, independent of
      // which fields the loop consumed.
      reader.rewind()
      val _lineFragment = LineFragmentImpl_ResponseAdapter.LineFragment.fromJson(reader, customScalarAdapters)
      // Each !! throws a NullPointerException if its field was missing. For example, an object
      // with __typename but no id fails here.
      return AddLineMutation.LineAddToCustomerProduct(
        __typename = _typename!!,
        id = _id!!,
        lineFragment = _lineFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: AddLineMutation.LineAddToCustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment writes into the same object without a name of its own, after id.
      LineFragmentImpl_ResponseAdapter.LineFragment.toJson(writer, customScalarAdapters, value.lineFragment)
    }
  }
}
