/*
 * Maps the JSON response of the tracking-infos query to TrackingInfosForObservationQuery.Data and
 * back. The CustomerProduct adapter first reads __typename and id. Depending on __typename, it
 * then rewinds and reads the same object again as either the mobile or the FNET inline fragment.
 * Each fragment holds a list of lines, and each line rewinds in the same way to read
 * SIMTrackingDetails when its __typename is SIMCustomerProductService. Writing mirrors this:
 * fragment fields go into the parent object only when the matching fragment value is non-null.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.TrackingInfosForObservationQuery
import de.elnonix.flex.graphql.fragment.SIMTrackingDetails
import de.elnonix.flex.graphql.fragment.SIMTrackingDetailsImpl_ResponseAdapter
import util.ListReader

object TrackingInfosForObservationQuery_ResponseAdapter {

  object Data : Adapter<TrackingInfosForObservationQuery.Data> {
    private val responseNames: List<String> = listOf(
      "CustomerProduct"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrackingInfosForObservationQuery.Data {
      var _customerProduct: TrackingInfosForObservationQuery.CustomerProduct? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // obj(true) buffers the CustomerProduct object, and the rewind() calls inside
          // CustomerProduct.fromJson rely on that buffer to return to the start of the object.
          0 -> _customerProduct =
              CustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TrackingInfosForObservationQuery.Data(
          CustomerProduct = _customerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TrackingInfosForObservationQuery.Data
    ) {
      writer.name("CustomerProduct")
      CustomerProduct.obj(true).toJson(writer, customScalarAdapters,
          value.CustomerProduct)
    }
  }

  object CustomerProduct : Adapter<TrackingInfosForObservationQuery.CustomerProduct> {
    private val responseNames: List<String> = listOf(
      "__typename",
      "id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrackingInfosForObservationQuery.CustomerProduct {
      var __typename: String? = null
      var id: String? = null
      // Because the two possibleTypes lists below share no type name, at most one of these
      // fragments ends up non-null.
      var onMobileCustomerProduct: TrackingInfosForObservationQuery.OnMobileCustomerProduct? = null
      var onFNETCustomerProduct: TrackingInfosForObservationQuery.OnFNETCustomerProduct? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the object had no __typename, since
      // the fragment checks below cannot be decided without it.
      val __typenameContent = checkNotNull(__typename) { "__typename was not found" }
      // Inline fragments are read again from the start of the object
      if (possibleTypes("FLEXCustomerProduct", "FUNKCustomerProduct").evaluate(
              customScalarAdapters.adapterContext.variables(), __typenameContent,
              customScalarAdapters.adapterContext, null)) {
        // For example, __typename "FUNKCustomerProduct" takes this branch and skips the FNET one,
        // "FNET_DSLCustomerProduct" takes only the second, and any other type leaves both
        // fragments null. The loop above has already read past the fields, so rewind() is needed
        // before they can be read again.
        reader.rewind()
        onMobileCustomerProduct = OnMobileCustomerProduct.readFrom(reader, customScalarAdapters)
      }
      if (possibleTypes("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct").evaluate(
              customScalarAdapters.adapterContext.variables(), __typenameContent,
              customScalarAdapters.adapterContext, null)) {
        // The rewind is needed here as well, because the first loop has already consumed the
        // object's fields.
        reader.rewind()
        onFNETCustomerProduct = OnFNETCustomerProduct.readFrom(reader, customScalarAdapters)
      }
      // id!! throws a NullPointerException when the response had no id.
      return TrackingInfosForObservationQuery.CustomerProduct(
          __typename = __typenameContent,
          id = id!!,
          onMobileCustomerProduct = onMobileCustomerProduct,
          onFNETCustomerProduct = onFNETCustomerProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TrackingInfosForObservationQuery.CustomerProduct
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Fragment values are written into the same object with no field name of their own, so their
      // "lines" key sits beside __typename and id. This gives the flat shape that fromJson reads
      // back.
      if (value.onMobileCustomerProduct != null) {
        OnMobileCustomerProduct.writeTo(writer, customScalarAdapters, value.onMobileCustomerProduct)
      }
      if (value.onFNETCustomerProduct != null) {
        OnFNETCustomerProduct.writeTo(writer, customScalarAdapters, value.onFNETCustomerProduct)
      }
    }
  }

  object OnMobileCustomerProduct : Adapter<TrackingInfosForObservationQuery.OnMobileCustomerProduct> {
    private val responseNames: List<String> = listOf(
      "lines"
    )

    /**
     * fromJson simply delegates to readFrom.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrackingInfosForObservationQuery.OnMobileCustomerProduct = readFrom(reader, customScalarAdapters)

    /**
     * Reads the fields of whatever object the reader is already inside and never opens one itself.
     * That is what lets CustomerProduct reuse its own rewound object here.
     */
    fun readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrackingInfosForObservationQuery.OnMobileCustomerProduct {
      var lines: ArrayList<TrackingInfosForObservationQuery.Line>? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // Each element is wrapped as ObjectAdapter(Line, true), so every line is buffered and
          // Line.fromJson can rewind within it. A missing lines key makes lines!! below throw.
          0 -> lines = ListReader.read(ObjectAdapter(Line, true), reader,
              customScalarAdapters)
          else -> break
        }
      }

      return TrackingInfosForObservationQuery.OnMobileCustomerProduct(
        lines = lines!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TrackingInfosForObservationQuery.OnMobileCustomerProduct
    ) = writeTo(writer, customScalarAdapters, value)

    fun writeTo(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TrackingInfosForObservationQuery.OnMobileCustomerProduct
    ) {
      writer.name("lines")
      // Writing uses ListAdapter, while reading goes through ListReader. Elements are wrapped as
      // buffered ObjectAdapters in both directions.
      ListAdapter(ObjectAdapter(Line, true)).toJson(writer, customScalarAdapters, value.lines)
    }
  }

  object Line : Adapter<TrackingInfosForObservationQuery.Line> {
    private val responseNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrackingInfosForObservationQuery.Line {
      var __typename: String? = null
      // Stays null unless __typename is SIMCustomerProductService. A line of any other type yields
      // a Line that carries only its __typename.
      var sIMTrackingDetails: SIMTrackingDetails? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typenameContent = checkNotNull(__typename) { "__typename was not found" }
      if (possibleTypes("SIMCustomerProductService").evaluate(
              customScalarAdapters.adapterContext.variables(), __typenameContent,
              customScalarAdapters.adapterContext, null)) {
        // Rewinds so the fragment adapter sees the line's fields from the start, because the loop
        // above has already moved past them.
        reader.rewind()
        sIMTrackingDetails = SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.fromJson(reader,
            customScalarAdapters)
      }
      return TrackingInfosForObservationQuery.Line(
          __typename = __typenameContent,
          sIMTrackingDetails = sIMTrackingDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TrackingInfosForObservationQuery.Line
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Written with no field name, so the fragment's fields land inside this line's own object
      // next to __typename.
      if (value.sIMTrackingDetails != null) {
        SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.toJson(writer, customScalarAdapters,
            value.sIMTrackingDetails)
      }
    }
  }

  object OnFNETCustomerProduct : Adapter<TrackingInfosForObservationQuery.OnFNETCustomerProduct> {
    private val responseNames: List<String> = listOf(
      "lines"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrackingInfosForObservationQuery.OnFNETCustomerProduct = readFrom(reader, customScalarAdapters)

    /**
     * Works the same way as OnMobileCustomerProduct.readFrom, but produces Line1 elements. It
     * reads inside the object CustomerProduct has just rewound.
     */
    fun readFrom(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrackingInfosForObservationQuery.OnFNETCustomerProduct {
      var lines: ArrayList<TrackingInfosForObservationQuery.Line1>? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // A missing lines key leaves lines null, so lines!! below throws a NullPointerException.
          0 -> lines = ListReader.read(ObjectAdapter(Line1, true), reader,
              customScalarAdapters)
          else -> break
        }
      }

      return TrackingInfosForObservationQuery.OnFNETCustomerProduct(
        lines = lines!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TrackingInfosForObservationQuery.OnFNETCustomerProduct
    ) = writeTo(writer, customScalarAdapters, value)

    fun writeTo(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TrackingInfosForObservationQuery.OnFNETCustomerProduct
    ) {
      writer.name("lines")
      ListAdapter(ObjectAdapter(Line1, true)).toJson(writer,
          customScalarAdapters, value.lines)
    }
  }

  /**
   * Matches Line field for field. The only difference is the model type it builds, Line1, which is
   * used for the FNET fragment's lines.
   */
  object Line1 : Adapter<TrackingInfosForObservationQuery.Line1> {
    private val responseNames: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrackingInfosForObservationQuery.Line1 {
      var __typename: String? = null
      var sIMTrackingDetails: SIMTrackingDetails? = null
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typenameContent = checkNotNull(__typename) { "__typename was not found" }
      // For __typename "SIMCustomerProductService" the line is rewound and read again as
      // SIMTrackingDetails. Any other value leaves sIMTrackingDetails null.
      if (possibleTypes("SIMCustomerProductService").evaluate(
              customScalarAdapters.adapterContext.variables(), __typenameContent,
              customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        sIMTrackingDetails = SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.fromJson(reader,
            customScalarAdapters)
      }
      return TrackingInfosForObservationQuery.Line1(
          __typename = __typenameContent,
          sIMTrackingDetails = sIMTrackingDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TrackingInfosForObservationQuery.Line1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.sIMTrackingDetails != null) {
        SIMTrackingDetailsImpl_ResponseAdapter.SIMTrackingDetails.toJson(writer, customScalarAdapters,
            value.sIMTrackingDetails)
      }
    }
  }
}
