/*
 * Converts the SimPukQuery JSON response to and from its Kotlin model, with one adapter object for
 * each nested selection. Data reads CustomerProduct, whose adapter reads __typename and id, then
 * checks the type name and rewinds the reader so OnMobileCustomerProduct or OnFNETCustomerProduct
 * can read the same object again. Each of those reads a lines list whose elements go through Line
 * or Line1. These repeat the type check and rewind to fill OnSIMCustomerProductService or
 * OnSIMCustomerProductService1, which end in a nullable PinPukInfo or PinPukInfo1. toJson walks
 * the same tree and writes fragment fields into the object that encloses them.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import de.elnonix.flex.graphql.SimPukQuery

object SimPukQuery_ResponseAdapter {
  /**
   * Adapter for the top-level data object, whose single CustomerProduct field is required.
   */
  object Data : Adapter<SimPukQuery.Data> {
    /**
     * The index of each name here is what selectName returns, so the order must match the numbered
     * branches in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "CustomerProduct"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimPukQuery.Data {
      var customerProduct: SimPukQuery.CustomerProduct? = null
      // Reads fields until selectName gives a result other than 0, and that result ends the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The object is read buffered because CustomerProduct.fromJson rewinds it to read its
          // fragments a second time.
          0 -> customerProduct = CustomerProduct.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the response had no CustomerProduct field, the variable is still null and !! throws
      // NullPointerException.
      return SimPukQuery.Data(
        CustomerProduct = customerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SimPukQuery.Data,
    ) {
      writer.name("CustomerProduct")
      // obj(true) writes the value as a nested JSON object, so the fragment fields written by
      // CustomerProduct.toJson land inside it.
      CustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.CustomerProduct)
    }
  }

  /**
   * Reads the fields shared by every product type first, then uses __typename to decide which
   * fragment adapters read the same object again.
   */
  object CustomerProduct : Adapter<SimPukQuery.CustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimPukQuery.CustomerProduct {
      var __typename: String? = null
      var id: String? = null
      // Both fragment values stay null unless the type name appears in one of the lists checked
      // below.
      var onMobileCustomerProduct: SimPukQuery.OnMobileCustomerProduct? = null
      var onFNETCustomerProduct: SimPukQuery.OnFNETCustomerProduct? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragments cannot be chosen without the type name, so parsing stops here with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }
      // Example: a __typename of FUNKCustomerProduct matches this list, so onMobileCustomerProduct
      // is filled, while the FNET check below fails and onFNETCustomerProduct stays null.
      if (possibleTypes("FLEXCustomerProduct", "FUNKCustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Moves back to the start of the current object so the fragment adapter can also see
        // fields consumed above; this works only because the object was read through obj(true).
        reader.rewind()
        onMobileCustomerProduct = OnMobileCustomerProduct.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The same rewind is needed here, since the first pass or the mobile branch has already
        // moved the reader past the fields.
        reader.rewind()
        onFNETCustomerProduct = OnFNETCustomerProduct.fromJson(reader, customScalarAdapters)
      }
      return SimPukQuery.CustomerProduct(
        __typename = __typename,
        id = id!!,
        onMobileCustomerProduct = onMobileCustomerProduct,
        onFNETCustomerProduct = onFNETCustomerProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SimPukQuery.CustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // The fragment adapters write names without opening an object of their own, so lines ends up
      // next to __typename and id in the same JSON object.
      if (value.onMobileCustomerProduct != null) {
        OnMobileCustomerProduct.toJson(writer, customScalarAdapters, value.onMobileCustomerProduct)
      }
      if (value.onFNETCustomerProduct != null) {
        OnFNETCustomerProduct.toJson(writer, customScalarAdapters, value.onFNETCustomerProduct)
      }
    }
  }

  /**
   * Runs on the rewound CustomerProduct object and picks only the lines field out of it.
   */
  object OnMobileCustomerProduct : Adapter<SimPukQuery.OnMobileCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "lines"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimPukQuery.OnMobileCustomerProduct {
      var lines: List<SimPukQuery.Line>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element is read buffered so Line.fromJson can rewind it, and a missing lines
          // field makes the !! below throw.
          0 -> lines = Line.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return SimPukQuery.OnMobileCustomerProduct(
        lines = lines!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SimPukQuery.OnMobileCustomerProduct,
    ) {
      writer.name("lines")
      Line.obj(true).list().toJson(writer, customScalarAdapters, value.lines)
    }
  }

  /**
   * Works like CustomerProduct with a single fragment: after __typename and id, a
   * SIMCustomerProductService type name triggers a second pass over the same list element.
   */
  object Line : Adapter<SimPukQuery.Line> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimPukQuery.Line {
      var __typename: String? = null
      var id: String? = null
      var onSIMCustomerProductService: SimPukQuery.OnSIMCustomerProductService? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A list element without __typename fails here with IllegalStateException before any
      // fragment is tried.
      check(__typename != null) {
        "__typename was not found"
      }
      if (possibleTypes("SIMCustomerProductService").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // This rewind depends on the element having been read through Line.obj(true) in
        // OnMobileCustomerProduct.
        reader.rewind()
        onSIMCustomerProductService = OnSIMCustomerProductService.fromJson(reader,
            customScalarAdapters)
      }
      return SimPukQuery.Line(
        __typename = __typename,
        id = id!!,
        onSIMCustomerProductService = onSIMCustomerProductService
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SimPukQuery.Line,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      if (value.onSIMCustomerProductService != null) {
        OnSIMCustomerProductService.toJson(writer, customScalarAdapters, value.onSIMCustomerProductService)
      }
    }
  }

  /**
   * Reads only pinPukInfo from the rewound line object, and that field may be JSON null.
   */
  object OnSIMCustomerProductService : Adapter<SimPukQuery.OnSIMCustomerProductService> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "pinPukInfo"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimPukQuery.OnSIMCustomerProductService {
      var pinPukInfo: SimPukQuery.PinPukInfo? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns JSON null into a null field without calling PinPukInfo.fromJson, and
          // no buffering is needed because PinPukInfo never rewinds.
          0 -> pinPukInfo = PinPukInfo.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return SimPukQuery.OnSIMCustomerProductService(
        pinPukInfo = pinPukInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SimPukQuery.OnSIMCustomerProductService,
    ) {
      writer.name("pinPukInfo")
      // A null pinPukInfo is still written, under its name, as JSON null.
      PinPukInfo.obj().nullable().toJson(writer, customScalarAdapters, value.pinPukInfo)
    }
  }

  /**
   * Plain object without fragments, in which all three fields are required.
   */
  object PinPukInfo : Adapter<SimPukQuery.PinPukInfo> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "pin1",
      "puk1"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimPukQuery.PinPukInfo {
      var __typename: String? = null
      var pin1: String? = null
      var puk1: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> pin1 = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> puk1 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Any of the three fields missing from the object makes the matching !! throw
      // NullPointerException.
      return SimPukQuery.PinPukInfo(
        __typename = __typename!!,
        pin1 = pin1!!,
        puk1 = puk1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SimPukQuery.PinPukInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("pin1")
      StringAdapter.toJson(writer, customScalarAdapters, value.pin1)

      writer.name("puk1")
      StringAdapter.toJson(writer, customScalarAdapters, value.puk1)
    }
  }

  /**
   * Mirrors OnMobileCustomerProduct but builds Line1 elements, so the FNET branch keeps its own
   * model types all the way down to PinPukInfo1.
   */
  object OnFNETCustomerProduct : Adapter<SimPukQuery.OnFNETCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "lines"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimPukQuery.OnFNETCustomerProduct {
      var lines: List<SimPukQuery.Line1>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered for the same reason as in OnMobileCustomerProduct: Line1.fromJson rewinds
          // each element.
          0 -> lines = Line1.obj(true).list().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return SimPukQuery.OnFNETCustomerProduct(
        lines = lines!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SimPukQuery.OnFNETCustomerProduct,
    ) {
      writer.name("lines")
      Line1.obj(true).list().toJson(writer,
          customScalarAdapters, value.lines)
    }
  }

  /**
   * Same logic as Line, but it fills OnSIMCustomerProductService1 so the result fits the FNET
   * branch's types.
   */
  object Line1 : Adapter<SimPukQuery.Line1> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimPukQuery.Line1 {
      var __typename: String? = null
      var id: String? = null
      var onSIMCustomerProductService: SimPukQuery.OnSIMCustomerProductService1? = null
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
      if (possibleTypes("SIMCustomerProductService").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // Needs the buffering from Line1.obj(true) in OnFNETCustomerProduct to return to the start
        // of the element.
        reader.rewind()
        onSIMCustomerProductService = OnSIMCustomerProductService1.fromJson(reader,
            customScalarAdapters)
      }
      return SimPukQuery.Line1(
        __typename = __typename,
        id = id!!,
        onSIMCustomerProductService = onSIMCustomerProductService
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SimPukQuery.Line1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      if (value.onSIMCustomerProductService != null) {
        OnSIMCustomerProductService1.toJson(writer, customScalarAdapters, value.onSIMCustomerProductService)
      }
    }
  }

  /**
   * Copy of OnSIMCustomerProductService for the FNET branch, again with a nullable pinPukInfo.
   */
  object OnSIMCustomerProductService1 : Adapter<SimPukQuery.OnSIMCustomerProductService1> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "pinPukInfo"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimPukQuery.OnSIMCustomerProductService1 {
      var pinPukInfo: SimPukQuery.PinPukInfo1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> pinPukInfo = PinPukInfo1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return SimPukQuery.OnSIMCustomerProductService1(
        pinPukInfo = pinPukInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SimPukQuery.OnSIMCustomerProductService1,
    ) {
      writer.name("pinPukInfo")
      PinPukInfo1.obj().nullable().toJson(writer, customScalarAdapters, value.pinPukInfo)
    }
  }

  /**
   * Copy of PinPukInfo for the FNET branch, in which __typename, pin1 and puk1 are all required.
   */
  object PinPukInfo1 : Adapter<SimPukQuery.PinPukInfo1> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "pin1",
      "puk1"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SimPukQuery.PinPukInfo1 {
      var __typename: String? = null
      var pin1: String? = null
      var puk1: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> pin1 = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> puk1 = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return SimPukQuery.PinPukInfo1(
        __typename = __typename!!,
        pin1 = pin1!!,
        puk1 = puk1!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SimPukQuery.PinPukInfo1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("pin1")
      StringAdapter.toJson(writer, customScalarAdapters, value.pin1)

      writer.name("puk1")
      StringAdapter.toJson(writer, customScalarAdapters, value.puk1)
    }
  }
}
