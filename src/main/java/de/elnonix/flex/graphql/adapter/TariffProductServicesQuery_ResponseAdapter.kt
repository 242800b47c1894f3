/*
 * Converts the JSON response of TariffProductServicesQuery into its Data model and writes it back
 * in the same shape. Data reads the tariffProductServices array and hands each element to
 * TariffProductService. That adapter reads __typename, rewinds the element, and lets
 * ProductServiceFragmentImpl_ResponseAdapter parse the same object again for the fragment's
 * fields. Writing mirrors this, putting __typename and the fragment's fields into one object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.TariffProductServicesQuery
import de.elnonix.flex.graphql.fragment.ProductServiceFragmentImpl_ResponseAdapter

/**
 * @see de.elnonix.flex.graphql.TariffProductServicesQuery.Data
 */

object TariffProductServicesQuery_ResponseAdapter {
  object Data : Adapter<TariffProductServicesQuery.Data> {
    /**
     * selectName returns the index in this list of the field it matched; any other result ends the
     * read loop in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("tariffProductServices")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffProductServicesQuery.Data {
      var tariffProductServices: List<TariffProductServicesQuery.TariffProductService>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each array element's object so that TariffProductService can rewind
          // it, and list() applies that adapter to every element in order.
          0 -> tariffProductServices = TariffProductService.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws if the response never contained tariffProductServices, since the loop leaves
      // the variable null in that case.
      return TariffProductServicesQuery.Data(tariffProductServices!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffProductServicesQuery.Data) {
      writer.name("tariffProductServices")
      TariffProductService.obj(true).list().toJson(writer, customScalarAdapters, value.tariffProductServices)
    }
  }

  /**
   * @see de.elnonix.flex.graphql.TariffProductServicesQuery.TariffProductService
   */
  object TariffProductService : Adapter<TariffProductServicesQuery.TariffProductService> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffProductServicesQuery.TariffProductService {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding returns to the first field of the buffered element, so the fragment adapter sees
      // every field, including __typename, whatever order the response used.
      reader.rewind()
      val productServiceFragment = ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader, customScalarAdapters)

      return TariffProductServicesQuery.TariffProductService(
          __typename = typename!!,
          productServiceFragment = productServiceFragment,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffProductServicesQuery.TariffProductService) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object with no wrapping name, so they sit
      // beside __typename just as they were read.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters, value.productServiceFragment)
    }
  }
}
