/*
 * Reads and writes the JSON response of AvailableTariffsResponseQuery. Data is the entry point and
 * holds an optional AvailableFixedNetTariffsResponse, which contains a list of Tariff objects and
 * an optional LineAddress. Each Tariff contains a Product, plus fields that ProductServiceFragment
 * reads from and writes into the same JSON object. Each fromJson gathers fields into local
 * nullables in whatever order the JSON gives them, then builds the result and enforces required
 * fields with !!. Each toJson writes keys in the order of its RESPONSE_NAMES list.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AvailableTariffsResponseQuery
import de.elnonix.flex.graphql.fragment.ProductServiceFragmentImpl_ResponseAdapter
import util.ListReader

class AvailableTariffsResponseQuery_ResponseAdapter {
  /**
   * Compiled JSON fields:
   *  - __typename
   *  - tariffs
   *  - failReason
   *  - requestFinished
   *  - lineAddress
   */
  object AvailableFixedNetTariffsResponse :
      Adapter<AvailableTariffsResponseQuery.AvailableFixedNetTariffsResponse> {
    /**
     * Index positions in this list are the numbers matched in fromJson's when branches. Reordering
     * or inserting a name means renumbering those branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "tariffs",
      "failReason",
      "requestFinished",
      "lineAddress",
    )

    /**
     * Loops until selectName returns an index outside the list, which ends the object. If a key
     * appears twice, the later value overwrites the earlier one. A required field that never
     * appeared, such as requestFinished, makes the !! in the constructor call throw
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AvailableTariffsResponseQuery.AvailableFixedNetTariffsResponse {
      var typename: String? = null
      var tariffs: List<AvailableTariffsResponseQuery.Tariff>? = null
      var failReason: String? = null
      var requestFinished: Boolean? = null
      var lineAddress: AvailableTariffsResponseQuery.LineAddress? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Tariffs are read through ListReader, while toJson writes them with ListAdapter. The
          // buffered ObjectAdapter (flag true) lets each Tariff rewind its own object to read its
          // fragment.
          1 -> tariffs =
              ListReader.readList(ObjectAdapter(Tariff, true), reader,
              customScalarAdapters)
          2 -> failReason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> requestFinished = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for lineAddress gives a null property instead of a failure, because of
          // nullable().
          4 -> lineAddress =
              ObjectAdapter(LineAddress, false).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // failReason and lineAddress may stay null. For example, JSON with only __typename, tariffs
      // and requestFinished still builds a result, with both of those null.
      return AvailableTariffsResponseQuery.AvailableFixedNetTariffsResponse(
        __typename = typename!!,
        tariffs = tariffs!!,
        failReason = failReason,
        requestFinished = requestFinished!!,
        lineAddress = lineAddress
      )
    }

    /**
     * Writes only name/value pairs. The enclosing object is opened by the ObjectAdapter that wraps
     * this adapter in Data.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AvailableTariffsResponseQuery.AvailableFixedNetTariffsResponse,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("tariffs")
      // Uses the same buffered ObjectAdapter(Tariff, true) as fromJson, so each tariff is written
      // as its own JSON object.
      ListAdapter(ObjectAdapter(Tariff, true)).toJson(writer, customScalarAdapters, value.tariffs)
      writer.name("failReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.failReason)
      writer.name("requestFinished")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.requestFinished)
      writer.name("lineAddress")
      ObjectAdapter(LineAddress, false).nullable().toJson(writer, customScalarAdapters, value.lineAddress)
    }
  }

  /**
   * Compiled JSON fields:
   *  - __typename
   *  - id
   */
  object Product : Adapter<AvailableTariffsResponseQuery.Product> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
    )

    /**
     * Both __typename and id are required. {"__typename":"T","id":"p1"} yields Product(__typename
     * = "T", id = "p1"), while a missing id throws at id!!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AvailableTariffsResponseQuery.Product {
      var typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AvailableTariffsResponseQuery.Product(
        __typename = typename!!,
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AvailableTariffsResponseQuery.Product,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Compiled JSON fields:
   *  - __typename
   *  - city
   *  - houseNumber
   *  - postalCode
   *  - street
   */
  object LineAddress : Adapter<AvailableTariffsResponseQuery.LineAddress> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "city",
      "houseNumber",
      "postalCode",
      "street",
    )

    /**
     * All five address fields are required strings. A JSON null in any of them fails inside
     * StringAdapter, and a missing one fails at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AvailableTariffsResponseQuery.LineAddress {
      var typename: String? = null
      var city: String? = null
      var houseNumber: String? = null
      var postalCode: String? = null
      var street: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> city = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> houseNumber = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> postalCode = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> street = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AvailableTariffsResponseQuery.LineAddress(
        __typename = typename!!,
        city = city!!,
        houseNumber = houseNumber!!,
        postalCode = postalCode!!,
        street = street!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AvailableTariffsResponseQuery.LineAddress,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("houseNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.houseNumber)
      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("street")
      StringAdapter.toJson(writer, customScalarAdapters, value.street)
    }
  }

  /**
   * Compiled JSON fields:
   *  - __typename
   *  - product
   */
  object Tariff : Adapter<AvailableTariffsResponseQuery.Tariff> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "product",
    )

    /**
     * Reads in two passes. The first pass picks out __typename and product. The second pass starts
     * again from the object's beginning for the fragment adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AvailableTariffsResponseQuery.Tariff {
      var typename: String? = null
      var product: AvailableTariffsResponseQuery.Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The product key must hold a non-null object. Without nullable(), a JSON null here is
          // not accepted.
          1 -> product = ObjectAdapter(Product, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // Must run after reader.rewind(). Otherwise the fragment adapter would start at the end of
      // the object that the loop above has already consumed.
      val productServiceFragment =
            ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader,
            customScalarAdapters)
      return AvailableTariffsResponseQuery.Tariff(
        __typename = typename!!,
        product = product!!,
        productServiceFragment = productServiceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AvailableTariffsResponseQuery.Tariff,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("product")
      ObjectAdapter(Product, false).toJson(writer, customScalarAdapters, value.product)
      // Adds the fragment's fields into the same JSON object after product, with no name of their
      // own. fromJson relies on that flat shape when it rewinds.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters, value.productServiceFragment)
    }
  }

  /**
   * Compiled JSON fields:
   *  - AvailableFixedNetTariffsResponse
   */
  object Data : Adapter<AvailableTariffsResponseQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "AvailableFixedNetTariffsResponse",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AvailableTariffsResponseQuery.Data {
      // Stays null if the key is absent or holds JSON null. Data is still built in both cases,
      // because this field is not checked with !!.
      var availableFixedNetTariffsResponse: AvailableTariffsResponseQuery.AvailableFixedNetTariffsResponse? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> availableFixedNetTariffsResponse =
              ObjectAdapter(AvailableFixedNetTariffsResponse, false).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AvailableTariffsResponseQuery.Data(
        AvailableFixedNetTariffsResponse = availableFixedNetTariffsResponse
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AvailableTariffsResponseQuery.Data,
    ) {
      writer.name("AvailableFixedNetTariffsResponse")
      // obj(false) builds the same unbuffered wrapper as ObjectAdapter(..., false) in fromJson,
      // and nullable() writes a JSON null when the property is null.
      AvailableFixedNetTariffsResponse.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.AvailableFixedNetTariffsResponse)
    }
  }
}
