/*
 * Converts BillItemFragment and its ProductService between JSON and Kotlin objects. The
 * BillItemFragment adapter reads scalar fields by key index and hands "productService" to the
 * ProductService adapter through a buffered ObjectAdapter. That adapter reads the same object
 * twice: first for __typename, then again after rewind() through
 * ProductServiceFragmentImpl_ResponseAdapter. Writing mirrors this by placing the fragment's
 * fields in the same object as __typename.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BillItemFragmentImpl_ResponseAdapter {
  object BillItemFragment : Adapter<de.elnonix.flex.graphql.fragment.BillItemFragment> {
    /**
     * Positions here are the indices selectName returns, matched one-to-one by the when branches 0
     * to 5 in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "billedDate",
      "isPayed",
      "netAmount",
      "provider",
      "productService"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.BillItemFragment {
      var __typename: String? = null
      var billedDate: String? = null
      var isPayed: Boolean? = null
      var netAmount: String? = null
      var provider: String? = null
      var productService: de.elnonix.flex.graphql.fragment.BillItemFragment.ProductService? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> billedDate = StringAdapter.fromJson(reader, customScalarAdapters)
          // isPayed is required, unlike AppointmentFragment.confirmed, so it is read with
          // BooleanAdapter and unwrapped with !! below.
          2 -> isPayed = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> netAmount = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> provider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Passing true makes ObjectAdapter buffer the productService object, which
          // ProductService.fromJson needs because it calls reader.rewind() on it.
          5 -> productService = ObjectAdapter(ProductService, true).fromJson(reader, customScalarAdapters)
          else -> {
            // provider is the only field left nullable; a missing required key, such as
            // "netAmount", makes its !! throw NullPointerException.
            return de.elnonix.flex.graphql.fragment.BillItemFragment(
              __typename = __typename!!,
              billedDate = billedDate!!,
              isPayed = isPayed!!,
              netAmount = netAmount!!,
              provider = provider,
              productService = productService!!
            )
          }
        }
      }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: de.elnonix.flex.graphql.fragment.BillItemFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("billedDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.billedDate)

      writer.name("isPayed")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPayed)

      writer.name("netAmount")
      StringAdapter.toJson(writer, customScalarAdapters, value.netAmount)

      writer.name("provider")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.provider)

      writer.name("productService")
      // Writes the product service as a nested object whose fields come from
      // ProductService.toJson.
      ObjectAdapter(ProductService, true).toJson(writer, customScalarAdapters, value.productService)
    }
  }

  object ProductService : Adapter<de.elnonix.flex.graphql.fragment.BillItemFragment.ProductService> {
    /**
     * Only __typename is read directly; every other key of the object is left to the fragment
     * adapter after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.BillItemFragment.ProductService {
      var __typename: String? = null
      // The label lets the else branch leave the while loop from inside when, so parsing continues
      // below instead of returning.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Go back to the start of the object so the fragment adapter reads it again
      reader.rewind()
      // Parses the object from its start, so the fragment adapter sees every key of the object
      // again.
      val productServiceFragment =
          ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader, customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.BillItemFragment.ProductService(
        __typename = __typename!!,
        productServiceFragment = productServiceFragment
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: de.elnonix.flex.graphql.fragment.BillItemFragment.ProductService
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, with no key
      // or nesting of their own, matching how fromJson reads them.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters,
          value.productServiceFragment)
    }
  }
}
