/*
 * Decodes and re-encodes the response of DataUsageForObservationQuery. Data reads the single
 * CustomerProduct field through a buffered object adapter. CustomerProduct first collects
 * __typename and id, then uses that typename to decide which fragment adapters get the object. For
 * each match it rewinds the reader and hands the whole object to the FLEX, FUNK or FNET data-usage
 * fragment adapter. Writing takes the reverse path: the plain fields and then any fragments that
 * are present go into the same JSON object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.DataUsageForObservationQuery
import de.elnonix.flex.graphql.fragment.FLEXDataUsage
import de.elnonix.flex.graphql.fragment.FLEXDataUsageImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.FNETDataUsage
import de.elnonix.flex.graphql.fragment.FNETDataUsageImpl_ResponseAdapter
import de.elnonix.flex.graphql.fragment.FUNKDataUsage
import de.elnonix.flex.graphql.fragment.FUNKDataUsageImpl_ResponseAdapter

class DataUsageForObservationQuery_ResponseAdapter {
  object CustomerProduct : Adapter<DataUsageForObservationQuery.CustomerProduct> {
    /**
     * Position in this list is what selectName returns, so index 0 stands for __typename and index
     * 1 for id in the when below.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataUsageForObservationQuery.CustomerProduct {
      var typename: String? = null
      var id: String? = null
      var flexDataUsage: FLEXDataUsage? = null
      var funkDataUsage: FUNKDataUsage? = null
      var fnetDataUsage: FNETDataUsage? = null
      // Reads fields until selectName yields anything other than 0 or 1, which ends the pass over
      // the plain fields.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // The fragment choice depends on the typename, so a response without it fails here with
      // IllegalStateException before any fragment is tried.
      check(typename != null) {
        "__typename was not found"
      }

      // Each matching fragment reads the same object again from the start
      if (possibleTypes("FLEXCustomerProduct").evaluate(
          customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        // Rewinding needs a reader that can replay the object; Data provides one by wrapping this
        // adapter in obj(true).
        reader.rewind()
        flexDataUsage = FLEXDataUsageImpl_ResponseAdapter.FLEXDataUsage.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("FUNKCustomerProduct").evaluate(
          customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        funkDataUsage = FUNKDataUsageImpl_ResponseAdapter.FUNKDataUsage.fromJson(reader, customScalarAdapters)
      }
      // The three checks are independent. For example, typename "FNET_LTECustomerProduct" matches
      // only this list, so fLEXDataUsage and fUNKDataUsage stay null. A typename that matches none
      // of the lists leaves all three fragments null.
      if (possibleTypes("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct").evaluate(
          customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        fnetDataUsage = FNETDataUsageImpl_ResponseAdapter.FNETDataUsage.fromJson(reader, customScalarAdapters)
      }

      // typename!! cannot fail after the check above, but id!! throws if the response held no id.
      return DataUsageForObservationQuery.CustomerProduct(
        __typename = typename!!,
        id = id!!,
        fLEXDataUsage = flexDataUsage,
        fUNKDataUsage = funkDataUsage,
        fNETDataUsage = fnetDataUsage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DataUsageForObservationQuery.CustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.id)
      // Each fragment adapter writes its fields into the object already started for __typename and
      // id. A null fragment is left out entirely rather than written as null.
      val flexDataUsage = value.fLEXDataUsage

      if (flexDataUsage !== null) {
        FLEXDataUsageImpl_ResponseAdapter.FLEXDataUsage.toJson(writer,customScalarAdapters,flexDataUsage)
      }


      val funkDataUsage = value.fUNKDataUsage

      if (funkDataUsage !== null) {
        FUNKDataUsageImpl_ResponseAdapter.FUNKDataUsage.toJson(writer,customScalarAdapters,funkDataUsage)
      }


      val fnetDataUsage = value.fNETDataUsage

      if (fnetDataUsage !== null) {
        FNETDataUsageImpl_ResponseAdapter.FNETDataUsage.toJson(writer,customScalarAdapters,fnetDataUsage)
      }
    }
  }

  object Data : Adapter<DataUsageForObservationQuery.Data> {
    /**
     * A single entry, so only index 0 produces a CustomerProduct.
     */
    private val RESPONSE_NAMES: List<String> = listOf("CustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DataUsageForObservationQuery.Data {
      var customerProduct: DataUsageForObservationQuery.CustomerProduct? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object, which is what lets CustomerProduct.fromJson
          // rewind and re-read it for each matching fragment.
          0 -> customerProduct = CustomerProduct.obj(true).fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // The field is required: if CustomerProduct never appeared in the response, customerProduct
      // is still null here and !! throws.
      return DataUsageForObservationQuery.Data(
        CustomerProduct = customerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DataUsageForObservationQuery.Data) {
      writer.name("CustomerProduct")
      // obj(true) also opens and closes the nested object around the fields that
      // CustomerProduct.toJson writes.
      CustomerProduct.obj(true).toJson(writer, customScalarAdapters,
          value.CustomerProduct)
    }
  }
}
