/*
 * Parses and writes the JSON data of a query whose result is a non-null list of product-service
 * objects, each made of a __typename plus a fragment. Data reads the top-level field and hands
 * each array element to PaymentMethodProductService through obj(true).list(), which buffers every
 * element so it can be read twice. The element adapter first scans for __typename, rewinds, and
 * then lets the fragment adapter read the same object again. Writing mirrors this: the typename
 * goes first and the fragment's fields follow into the same object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.PaymentMethodProductServicesQuery
import de.elnonix.flex.graphql.fragment.ProductServiceFragmentImpl_ResponseAdapter

class PaymentMethodProductServicesQuery_ResponseAdapter {
  object Data : Adapter<PaymentMethodProductServicesQuery.Data> {
    /**
     * Index 0 of this list is what selectName returns for the only field this adapter reads.
     */
    private val responseNames: List<String> = listOf("paymentMethodProductServices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PaymentMethodProductServicesQuery.Data {
      var paymentMethodProductServices: List<PaymentMethodProductServicesQuery.PaymentMethodProductService>? =
          null

      // Reads fields until selectName returns something other than 0, which ends the scan of this
      // object.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> paymentMethodProductServices =
              PaymentMethodProductService.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws a NullPointerException if the response had no paymentMethodProductServices
      // field, so a missing list fails parsing rather than yielding null.
      return PaymentMethodProductServicesQuery.Data(
        paymentMethodProductServices = paymentMethodProductServices!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PaymentMethodProductServicesQuery.Data
    ) {
      writer.name("paymentMethodProductServices")
      // Uses the same obj(true).list() wrapper as reading, so each element is written as its own
      // JSON object inside an array.
      PaymentMethodProductService.obj(true).list().toJson(writer, customScalarAdapters,
          value.paymentMethodProductServices)
    }
  }

  object PaymentMethodProductService : Adapter<PaymentMethodProductServicesQuery.PaymentMethodProductService> {
    private val responseNames: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PaymentMethodProductServicesQuery.PaymentMethodProductService {
      var __typename: String? = null

      // Only __typename is picked out here; the fragment's fields are left for the second pass
      // after the rewind.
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
      // __typename must have been found in the first pass, or the !! throws before the object is
      // built.
      return PaymentMethodProductServicesQuery.PaymentMethodProductService(
        productServiceFragment = productServiceFragment,
        __typename = __typename!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PaymentMethodProductServicesQuery.PaymentMethodProductService
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name is written before this call: the fragment adapter adds its fields into the object
      // that already holds __typename.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters, value.productServiceFragment)
    }
  }
}
