/*
 * Converts the FeeProductServiceQuery JSON response to and from its models. Data reads the single
 * productService object through a buffered ObjectAdapter. ProductService reads __typename,
 * rewinds, and lets the shared ProductServiceFragment adapter read the same object from its start.
 * Writing mirrors this: __typename is emitted first, then the fragment's fields, all in one JSON
 * object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.FeeProductServiceQuery
import de.elnonix.flex.graphql.fragment.ProductServiceFragmentImpl_ResponseAdapter

object FeeProductServiceQuery_ResponseAdapter {
  /**
   * @see FeeProductServiceQuery.Data
   */
  object Data : Adapter<FeeProductServiceQuery.Data> {
    private val RESPONSE_NAMES = listOf("productService")


    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FeeProductServiceQuery.Data
    ) {
      writer.name("productService")
      // The buffered flag must stay true because ProductService.fromJson rewinds the reader.
      ObjectAdapter(ProductService, true).toJson(writer, adapters, value.productService)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeeProductServiceQuery.Data {
      var _productService: FeeProductServiceQuery.ProductService? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _productService = ObjectAdapter(ProductService, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing productService field throws a NullPointerException at the !!.
      return FeeProductServiceQuery.Data(
        productService = _productService!!
      )
    }
  }

  /**
   * @see FeeProductServiceQuery.ProductService
   */
  object ProductService : Adapter<FeeProductServiceQuery.ProductService> {
    private val RESPONSE_NAMES = listOf("__typename")


    override fun toJson(
      writer: JsonWriter,
      adapters: CustomScalarAdapters,
      value: FeeProductServiceQuery.ProductService
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      // The fragment's fields go into the same JSON object as __typename, not under a nested name.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, adapters, value.productServiceFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeeProductServiceQuery.ProductService {
      var _typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the fragment adapter start at the first field of productService, including
      // __typename and any fields this loop passed over.
      reader.rewind()
      val _productServiceFragment = ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader, customScalarAdapters)

      return FeeProductServiceQuery.ProductService(
        productServiceFragment = _productServiceFragment,
        __typename = _typename!!
      )
    }
  }
}
