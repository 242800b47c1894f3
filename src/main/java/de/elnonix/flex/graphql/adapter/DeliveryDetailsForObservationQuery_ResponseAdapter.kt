/*
 * Decodes and re-encodes the response of DeliveryDetailsForObservationQuery. Data reads the single
 * CustomerProduct through a buffered object adapter. CustomerProduct reads __typename and id, then
 * rewinds and reads the same object again, as OnFNETCustomerProduct for the two FNET types or as
 * OnMobileCustomerProduct for FLEX and FUNK. Each of those holds a lines list whose entries are
 * decoded by Line or Line1. Those adapters in turn rewind to decode the
 * DeliveryDetailsForObservation fragment when the line's typename is SIMCustomerProductService.
 * Writing follows the same nesting, merging type-condition and fragment fields into their parent's
 * object.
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
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.DeliveryDetailsForObservationQuery
import de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation
import de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservationImpl_ResponseAdapter

/**
 * Groups one adapter per response type; none of them keeps state beyond a constant name list, so
 * each can be shared between calls.
 */
class DeliveryDetailsForObservationQuery_ResponseAdapter {
  /**
   * Decodes one entry of an FNET product's lines list; it matches Line1, which serves the mobile
   * branch.
   */
  object Line : Adapter<DeliveryDetailsForObservationQuery.Line> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeliveryDetailsForObservationQuery.Line {
      var typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // Without __typename the fragment cannot be chosen, so a missing one fails here with
      // IllegalStateException.
      check(typename != null) {
        "__typename was not found"
      }

      // Stays null for any line whose typename is not SIMCustomerProductService; such a Line is
      // still returned, holding only its typename.
      var deliveryDetailsForObservation: DeliveryDetailsForObservation? = null

      if (possibleTypes("SIMCustomerProductService").evaluate(
          customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        // The fragment adapter starts again at the beginning of this line's object, which works
        // because each list element is read through obj(true).
        reader.rewind()
        deliveryDetailsForObservation =
            DeliveryDetailsForObservationImpl_ResponseAdapter.DeliveryDetailsForObservation.fromJson(reader,
            customScalarAdapters)
      }

      return DeliveryDetailsForObservationQuery.Line(
        __typename = typename!!,
        deliveryDetailsForObservation = deliveryDetailsForObservation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeliveryDetailsForObservationQuery.Line,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      // A present fragment writes its fields into the line object right after __typename; an
      // absent one writes nothing.
      val deliveryDetailsForObservation = value.deliveryDetailsForObservation

      if (deliveryDetailsForObservation !== null) {
        DeliveryDetailsForObservationImpl_ResponseAdapter.DeliveryDetailsForObservation.toJson(writer,customScalarAdapters,deliveryDetailsForObservation)
      }
    }
  }

  /**
   * Holds the fields selected on the two FNET product types, here only the lines list.
   */
  object OnFNETCustomerProduct : Adapter<DeliveryDetailsForObservationQuery.OnFNETCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("lines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeliveryDetailsForObservationQuery.OnFNETCustomerProduct {
      // fromJson and fromReader do the same work. CustomerProduct calls fromReader directly after
      // rewinding, so lines is read from the product object itself rather than from a nested
      // object.
      return fromReader(reader, customScalarAdapters)
    }

    fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeliveryDetailsForObservationQuery.OnFNETCustomerProduct {
      var lines: List<DeliveryDetailsForObservationQuery.Line?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // The adapters compose outward: obj(true) buffers each element so Line can rewind,
          // nullable() admits JSON null entries, and list() reads the array. For example, an array
          // holding one SIM line and one null gives a list of one Line and one null.
          0 -> lines = Line.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters) 
          else -> break
        }
      }
      // lines is required; if the key never appeared, lines is still null and !! throws.
      return DeliveryDetailsForObservationQuery.OnFNETCustomerProduct(
        lines = lines!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeliveryDetailsForObservationQuery.OnFNETCustomerProduct,
    ) {
      toWriter(writer, customScalarAdapters, value)
    }

    /**
     * Writes lines into whatever object the caller has open; CustomerProduct.toJson uses this to
     * merge it into the product object.
     */
    fun toWriter(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeliveryDetailsForObservationQuery.OnFNETCustomerProduct,
    ) {
      writer.name("lines")
      Line.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.lines)
    }
  }

  /**
   * Same decoding as Line, applied to the entries of a mobile product's lines list.
   */
  object Line1 : Adapter<DeliveryDetailsForObservationQuery.Line1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeliveryDetailsForObservationQuery.Line1 {
      var typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      check(typename != null) {
        "__typename was not found"
      }

      var deliveryDetailsForObservation: DeliveryDetailsForObservation? = null

      // As in Line, only SIMCustomerProductService gets the fragment; any other line typename
      // yields a Line1 whose deliveryDetailsForObservation is null.
      if (possibleTypes("SIMCustomerProductService").evaluate(
          customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        deliveryDetailsForObservation =
            DeliveryDetailsForObservationImpl_ResponseAdapter.DeliveryDetailsForObservation.fromJson(reader,
            customScalarAdapters)
      }

      return DeliveryDetailsForObservationQuery.Line1(
        __typename = typename!!,
        deliveryDetailsForObservation = deliveryDetailsForObservation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeliveryDetailsForObservationQuery.Line1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      val deliveryDetailsForObservation = value.deliveryDetailsForObservation

      if (deliveryDetailsForObservation !== null) {
        DeliveryDetailsForObservationImpl_ResponseAdapter.DeliveryDetailsForObservation.toJson(writer,customScalarAdapters,deliveryDetailsForObservation)
      }
    }
  }

  /**
   * Holds the fields selected on FLEXCustomerProduct and FUNKCustomerProduct, again only the lines
   * list, here with Line1 elements.
   */
  object OnMobileCustomerProduct :
      Adapter<DeliveryDetailsForObservationQuery.OnMobileCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("lines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeliveryDetailsForObservationQuery.OnMobileCustomerProduct {
      // As in OnFNETCustomerProduct, fromJson is only a wrapper; the merged read from
      // CustomerProduct goes through fromReader.
      return fromReader(reader, customScalarAdapters)
    }

    fun fromReader(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeliveryDetailsForObservationQuery.OnMobileCustomerProduct {
      var lines: List<DeliveryDetailsForObservationQuery.Line1?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> lines = Line1.obj(true).nullable().list().fromJson(reader,
              customScalarAdapters) 
          else -> break
        }
      }
      // A missing lines key makes !! throw, the same requirement as in the FNET branch.
      return DeliveryDetailsForObservationQuery.OnMobileCustomerProduct(
        lines = lines!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeliveryDetailsForObservationQuery.OnMobileCustomerProduct,
    ) {
      toWriter(writer, customScalarAdapters, value)
    }

    fun toWriter(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeliveryDetailsForObservationQuery.OnMobileCustomerProduct,
    ) {
      writer.name("lines")
      // Also emits into the caller's open object, so the product object gets lines alongside
      // __typename and id.
      Line1.obj(true).nullable().list().toJson(writer, customScalarAdapters,
          value.lines)
    }
  }

  object CustomerProduct : Adapter<DeliveryDetailsForObservationQuery.CustomerProduct> {
    /**
     * Index 0 is __typename and index 1 is id; lines is not listed here because the type-condition
     * adapters read it on their own pass.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeliveryDetailsForObservationQuery.CustomerProduct {
      var typename: String? = null
      var id: String? = null
      var onFNETCustomerProduct:
          DeliveryDetailsForObservationQuery.OnFNETCustomerProduct? = null
      var onMobileCustomerProduct:
          DeliveryDetailsForObservationQuery.OnMobileCustomerProduct? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) 
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters) 
          else -> break
        }
      }
      // A missing __typename stops decoding here, before either type condition is evaluated.
      check(typename != null) {
        "__typename was not found"
      }

      // Each matching type condition reads the same object again from the start
      if (possibleTypes("FNET_DSLCustomerProduct",
          "FNET_LTECustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), typename,
          customScalarAdapters.adapterContext, null)) {
        // Rewinding needs a replayable reader, which Data provides by reading CustomerProduct
        // through obj(true).
        reader.rewind()
        onFNETCustomerProduct =
            DeliveryDetailsForObservationQuery_ResponseAdapter.OnFNETCustomerProduct.fromReader(reader, customScalarAdapters)
      }

      // The two type lists share no name, so at most one branch is filled. For example, typename
      // "FUNKCustomerProduct" sets onMobileCustomerProduct and leaves onFNETCustomerProduct null.
      // A typename in neither list leaves both null.
      if (possibleTypes("FLEXCustomerProduct",
          "FUNKCustomerProduct").evaluate(customScalarAdapters.adapterContext.variables(), typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onMobileCustomerProduct =
            DeliveryDetailsForObservationQuery_ResponseAdapter.OnMobileCustomerProduct.fromReader(reader, customScalarAdapters)
      }

      // typename is known to be non-null after the check, but id!! throws when the response lacked
      // id.
      return DeliveryDetailsForObservationQuery.CustomerProduct(
        __typename = typename!!,
        id = id!!,
        onFNETCustomerProduct = onFNETCustomerProduct,
        onMobileCustomerProduct = onMobileCustomerProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeliveryDetailsForObservationQuery.CustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.id)
      // Type-condition fields are merged into this same object through toWriter, so an FNET
      // product is written with __typename, id and lines side by side; a null branch adds nothing.
      val onFNETCustomerProduct = value.onFNETCustomerProduct

      if (onFNETCustomerProduct !== null) {
        DeliveryDetailsForObservationQuery_ResponseAdapter.OnFNETCustomerProduct.toWriter(writer,customScalarAdapters,onFNETCustomerProduct)
      }


      val onMobileCustomerProduct = value.onMobileCustomerProduct

      if (onMobileCustomerProduct !== null) {
        DeliveryDetailsForObservationQuery_ResponseAdapter.OnMobileCustomerProduct.toWriter(writer,customScalarAdapters,onMobileCustomerProduct)
      }
    }
  }

  object Data : Adapter<DeliveryDetailsForObservationQuery.Data> {
    /**
     * A single entry, so only index 0 yields a CustomerProduct.
     */
    private val RESPONSE_NAMES: List<String> = listOf("CustomerProduct")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeliveryDetailsForObservationQuery.Data {
      var customerProduct: DeliveryDetailsForObservationQuery.CustomerProduct? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the product into a buffer so that the rewinds in
          // CustomerProduct.fromJson can replay it.
          0 -> customerProduct = CustomerProduct.obj(true).fromJson(reader,
              customScalarAdapters) 
          else -> break
        }
      }
      // CustomerProduct is required, so a response without it makes !! throw.
      return DeliveryDetailsForObservationQuery.Data(
        CustomerProduct = customerProduct!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeliveryDetailsForObservationQuery.Data,
    ) {
      writer.name("CustomerProduct")
      // obj(true) opens and closes the nested object around the fields that CustomerProduct.toJson
      // writes.
      CustomerProduct.obj(true).toJson(writer, customScalarAdapters,
          value.CustomerProduct)
    }
  }
}
