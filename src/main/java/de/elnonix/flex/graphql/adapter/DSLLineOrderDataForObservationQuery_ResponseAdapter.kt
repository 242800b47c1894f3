/*
 * Reads and writes the JSON response of DSLLineOrderDataForObservationQuery for Apollo. Data holds
 * the CustomerProduct object; CustomerProduct reads __typename and id and, when the type is
 * FNET_DSLCustomerProduct, rewinds the reader and reads the same object again for its lines. Each
 * Line likewise reads __typename and id, then, for DSLLineCustomerProductService, rewinds and
 * hands the object to the DSLLineOrderData fragment adapter. Rewinding needs a buffered reader,
 * which is why the nested adapters are wrapped with obj(true). Writing mirrors reading: a
 * type-conditional part is written into the same object only when it is non-null.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.DSLLineOrderDataForObservationQuery
import de.elnonix.flex.graphql.fragment.DSLLineOrderData
import de.elnonix.flex.graphql.fragment.DSLLineOrderDataImpl_ResponseAdapter

object DSLLineOrderDataForObservationQuery_ResponseAdapter {
  object Data : Adapter<DSLLineOrderDataForObservationQuery.Data> {
    /**
     * Field names matched by selectName; the index of the match picks the branch in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf("CustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DSLLineOrderDataForObservationQuery.Data {
      var customerProduct: DSLLineOrderDataForObservationQuery.CustomerProduct? = null
      // The loop ends once selectName yields no index from RESPONSE_NAMES, which the else branch
      // catches.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered so CustomerProduct.fromJson can rewind for its inline fragment.
          0 -> customerProduct = CustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! makes a response without CustomerProduct fail with a NullPointerException instead
      // of producing a Data.
      return DSLLineOrderDataForObservationQuery.Data(
        customerProduct = customerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DSLLineOrderDataForObservationQuery.Data
    ) {
      writer.name("CustomerProduct")
      // The obj wrapper opens and closes the JSON object, so CustomerProduct.toJson and the inline
      // part it calls only write fields into it.
      CustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.customerProduct)
    }
  }

  object CustomerProduct : Adapter<DSLLineOrderDataForObservationQuery.CustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DSLLineOrderDataForObservationQuery.CustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var onFNET_DSLCustomerProduct: DSLLineOrderDataForObservationQuery.OnFNET_DSLCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type test below needs __typename, so its absence fails here with an
      // IllegalStateException; past this check __typename is known to be non-null.
      check(__typename != null) {
        "__typename was not found"
      }
      // True only for the FNET_DSLCustomerProduct type; any other product keeps
      // onFNET_DSLCustomerProduct null and has no lines.
      if (possibleTypes("FNET_DSLCustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Returns the buffered reader to the start of this object, so the inline part can read the
        // lines field that the first pass skipped.
        reader.rewind()
        onFNET_DSLCustomerProduct = OnFNET_DSLCustomerProduct.fromJson(reader, customScalarAdapters)
      }
      return DSLLineOrderDataForObservationQuery.CustomerProduct(
        __typename = __typename,
        id = id!!,
        onFNET_DSLCustomerProduct = onFNET_DSLCustomerProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DSLLineOrderDataForObservationQuery.CustomerProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Only a product read as FNET_DSLCustomerProduct carries the inline part; its lines are
      // written into the same object after __typename and id.
      if (value.onFNET_DSLCustomerProduct != null) {
        OnFNET_DSLCustomerProduct.toJson(writer, customScalarAdapters, value.onFNET_DSLCustomerProduct)
      }
    }
  }

  object OnFNET_DSLCustomerProduct : Adapter<DSLLineOrderDataForObservationQuery.OnFNET_DSLCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("lines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DSLLineOrderDataForObservationQuery.OnFNET_DSLCustomerProduct {
      var lines: List<DSLLineOrderDataForObservationQuery.Line>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is a buffered object, so Line.fromJson can rewind within it for its
          // fragment.
          0 -> lines = Line.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An FNET_DSLCustomerProduct object without lines fails here with a NullPointerException.
      return DSLLineOrderDataForObservationQuery.OnFNET_DSLCustomerProduct(
        lines = lines!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DSLLineOrderDataForObservationQuery.OnFNET_DSLCustomerProduct
    ) {
      writer.name("lines")
      Line.obj(true).list().toJson(writer, customScalarAdapters, value.lines)
    }
  }

  object Line : Adapter<DSLLineOrderDataForObservationQuery.Line> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DSLLineOrderDataForObservationQuery.Line {
      var __typename: String? = null
      var id: String? = null
      var dSLLineOrderData: DSLLineOrderData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // The fragment is on DSLLineCustomerProductService: other lines leave it null.
      if (possibleTypes("DSLLineCustomerProductService").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The fragment adapter reads the whole Line object again from its start, taking the fields
        // it needs.
        reader.rewind()
        dSLLineOrderData = DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.fromJson(reader, customScalarAdapters)
      }
      // A Line without id fails at the !! with a NullPointerException.
      return DSLLineOrderDataForObservationQuery.Line(
        __typename = __typename,
        id = id!!,
        dSLLineOrderData = dSLLineOrderData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DSLLineOrderDataForObservationQuery.Line
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // The fragment's fields go into the same Line object, after __typename and id.
      if (value.dSLLineOrderData != null) {
        DSLLineOrderDataImpl_ResponseAdapter.DSLLineOrderData.toJson(writer, customScalarAdapters, value.dSLLineOrderData)
      }
    }
  }
}
