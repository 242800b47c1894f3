/*
 * Reads and writes the data of a query whose result is one non-null product-service object built
 * from a __typename and a fragment. Data reads the productService field through
 * ProductService.obj(true), which buffers the nested object so it can be scanned twice.
 * ProductService first picks out __typename, rewinds, and has the fragment adapter read the same
 * object from its start. On writing, __typename comes first and the fragment then adds its fields
 * to that same object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.ProductServiceQuery
import de.elnonix.flex.graphql.fragment.ProductServiceFragmentImpl_ResponseAdapter

class ProductServiceQuery_ResponseAdapter {
  object Data : Adapter<ProductServiceQuery.Data> {
    private val responseNames: List<String> = listOf("productService")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductServiceQuery.Data {
      var productService: ProductServiceQuery.ProductService? = null

      // The loop ends as soon as selectName gives a value other than 0, the only index this
      // one-name list has.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> productService = ProductService.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without productService makes the !! throw NullPointerException instead of
      // producing Data with a null field.
      return ProductServiceQuery.Data(
        productService = productService!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductServiceQuery.Data
    ) {
      writer.name("productService")
      // obj(true) is used on writing as well, so the nested value is wrapped in its own JSON
      // object, matching the read path.
      ProductService.obj(true).toJson(writer, customScalarAdapters, value.productService)
    }
  }

  object ProductService : Adapter<ProductServiceQuery.ProductService> {
    private val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ProductServiceQuery.ProductService {
      var __typename: String? = null

      // The first pass keeps only __typename; the other fields are read by the fragment after the
      // rewind.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the same object, so start over at its beginning.
      reader.rewind()
      val productServiceFragment =
          ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader,
          customScalarAdapters)
      return ProductServiceQuery.ProductService(
        productServiceFragment = productServiceFragment,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ProductServiceQuery.ProductService
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes into the open object after __typename, without a name of its own.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters, value.productServiceFragment)
    }
  }
}
