/*
 * Parses the response of the customer-product observation query into
 * CustomerProductForObservationQuery models and writes those models back out as JSON. Data reads
 * the CustomerProduct field through a buffered ObjectAdapter. CustomerProduct reads the common
 * fields, then checks __typename against three type sets; for each match, it rewinds the reader
 * and hands the same JSON object to a type-specific adapter. Two of those adapters rewind again so
 * that LineActivationFragmentImpl_ResponseAdapter can read the fragment fields from the start of
 * the object. Every rewind depends on the buffering set up in Data, and writing mirrors the
 * nesting, with type-specific fields merged into the enclosing object.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.CustomerProductForObservationQuery
import de.elnonix.flex.graphql.fragment.LineActivationFragment
import de.elnonix.flex.graphql.fragment.LineActivationFragmentImpl_ResponseAdapter

@StabilityInferred(parameters = 1)
class CustomerProductForObservationQuery_ResponseAdapter {
  /**
   * Reads remainingPause and hasBarredLine for the FLEXCustomerProduct and FUNKCustomerProduct
   * typenames; both fields are required, so a missing one throws at the !! below.
   */
  @StabilityInferred(parameters = 1)
  object OnMobileCustomerProduct : Adapter<CustomerProductForObservationQuery.OnMobileCustomerProduct> {

    val FIRST_INDEX: Int = 0

    private val RESPONSE_NAMES: List<String> = listOf(
      "remainingPause",
      "hasBarredLine",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductForObservationQuery.OnMobileCustomerProduct {
      var remainingPause: Int? = null
      var hasBarredLine: Boolean? = null
      // Fields may arrive in any order; each is stored by its index in RESPONSE_NAMES, and any
      // result not listed here ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> remainingPause = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> hasBarredLine = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CustomerProductForObservationQuery.OnMobileCustomerProduct(
        remainingPause = remainingPause!!,
        hasBarredLine = hasBarredLine!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductForObservationQuery.OnMobileCustomerProduct,
    ) {
      writer.name("remainingPause")
      IntAdapter.toJson(writer, customScalarAdapters, value.remainingPause)

      writer.name("hasBarredLine")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBarredLine)
    }
  }

  /**
   * Holds no fields of its own: the whole FUNKCustomerProduct-specific part is the
   * LineActivationFragment.
   */
  @StabilityInferred(parameters = 1)
  object OnFUNKCustomerProduct : Adapter<CustomerProductForObservationQuery.OnFUNKCustomerProduct> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductForObservationQuery.OnFUNKCustomerProduct {
      // Rewinds first so the fragment adapter sees the object from its first field, wherever the
      // caller left the reader.
      reader.rewind()
      val lineActivationFragment: LineActivationFragment =
          LineActivationFragmentImpl_ResponseAdapter.LineActivationFragment.fromJson(reader, customScalarAdapters = customScalarAdapters)
      return CustomerProductForObservationQuery.OnFUNKCustomerProduct(
        lineActivationFragment = lineActivationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductForObservationQuery.OnFUNKCustomerProduct,
    ) {
      // The fragment's fields are written into the current object, not wrapped in an object of
      // their own.
      LineActivationFragmentImpl_ResponseAdapter.LineActivationFragment.toJson(writer, customScalarAdapters,
          value.lineActivationFragment)
    }
  }

  @StabilityInferred(parameters = 1)
  object OnFNETCustomerProduct : Adapter<CustomerProductForObservationQuery.OnFNETCustomerProduct> {

    val FIRST_INDEX: Int = 0

    private val RESPONSE_NAMES: List<String> = listOf(
      "hasBarredLine"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductForObservationQuery.OnFNETCustomerProduct {
      var hasBarredLine: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasBarredLine = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop above consumed the object, so the reader returns to its start before the fragment
      // adapter reads its own fields from that same object.
      reader.rewind()
      val lineActivationFragment: LineActivationFragment =
          LineActivationFragmentImpl_ResponseAdapter.LineActivationFragment.fromJson(reader, customScalarAdapters = customScalarAdapters)
      return CustomerProductForObservationQuery.OnFNETCustomerProduct(
        hasBarredLine = hasBarredLine!!,
        lineActivationFragment = lineActivationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductForObservationQuery.OnFNETCustomerProduct,
    ) {
      writer.name("hasBarredLine")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBarredLine)

      LineActivationFragmentImpl_ResponseAdapter.LineActivationFragment.toJson(writer, customScalarAdapters,
          value.lineActivationFragment)
    }
  }

  /**
   * Reads the fields common to every customer product, plus up to three type-specific parts chosen
   * by __typename.
   */
  @StabilityInferred(parameters = 1)
  object CustomerProduct : Adapter<CustomerProductForObservationQuery.CustomerProduct> {

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "state",
      "productId",
      "customLabel",
      "starts",
      "ends",
      "terminationMode",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductForObservationQuery.CustomerProduct {
      var __typename: String? = null
      var id: String? = null
      var state: String? = null
      var productId: String? = null
      var customLabel: String? = null
      var starts: String? = null
      var ends: String? = null
      var terminationMode: String? = null
      var onFNETCustomerProduct: CustomerProductForObservationQuery.OnFNETCustomerProduct? = null
      var onFUNKCustomerProduct: CustomerProductForObservationQuery.OnFUNKCustomerProduct? = null
      var onMobileCustomerProduct: CustomerProductForObservationQuery.OnMobileCustomerProduct? =
          null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productId = StringAdapter.fromJson(reader, customScalarAdapters)
          // customLabel, ends and terminationMode go through the nullable adapter and may stay
          // null; the other fields are forced with !! below and throw when missing.
          4 -> customLabel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> starts = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> ends = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> terminationMode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // None of the type checks can run without a typename, so a missing __typename throws
      // IllegalStateException here.
      check(__typename != null) {
        "__typename was not found"
      }

      // Example: __typename "FUNKCustomerProduct" fails this check but passes the next two, so
      // onFUNKCustomerProduct and onMobileCustomerProduct are both filled and
      // onFNETCustomerProduct stays null; "FNET_LTECustomerProduct" fills only
      // onFNETCustomerProduct.
      val condition = possibleTypes("FNET_DSLCustomerProduct",
          "FNET_LTECustomerProduct").evaluate( customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)
      if (condition) {
        // Each earlier read leaves the reader past the fields it consumed, so every branch rewinds
        // to the start of the object before reading again.
        reader.rewind()
        onFNETCustomerProduct = OnFNETCustomerProduct.fromJson(reader, customScalarAdapters)
      }

      val condition_1 = possibleTypes("FUNKCustomerProduct").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
      if (condition_1) {
        reader.rewind()
        onFUNKCustomerProduct = OnFUNKCustomerProduct.fromJson(reader, customScalarAdapters)
      }

      val condition_2 = possibleTypes("FLEXCustomerProduct",
          "FUNKCustomerProduct").evaluate( customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)
      if (condition_2) {
        reader.rewind()
        onMobileCustomerProduct = OnMobileCustomerProduct.fromJson(reader, customScalarAdapters)
      }

      return CustomerProductForObservationQuery.CustomerProduct(
        __typename = __typename,
        id = id!!,
        state = state!!,
        productId = productId!!,
        customLabel = customLabel,
        starts = starts!!,
        ends = ends,
        terminationMode = terminationMode,
        onFNETCustomerProduct = onFNETCustomerProduct,
        onFUNKCustomerProduct = onFUNKCustomerProduct,
        onMobileCustomerProduct = onMobileCustomerProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductForObservationQuery.CustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)

      writer.name("productId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productId)

      writer.name("customLabel")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customLabel)

      writer.name("starts")
      StringAdapter.toJson(writer, customScalarAdapters, value.starts)

      writer.name("ends")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ends)

      writer.name("terminationMode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.terminationMode)

      // Present type-specific parts write their fields straight after terminationMode in the same
      // object, in the order FNET, FUNK, then Mobile.
      value.onFNETCustomerProduct?.let { OnFNETCustomerProduct.toJson(writer, customScalarAdapters, it) }
      value.onFUNKCustomerProduct?.let { OnFUNKCustomerProduct.toJson(writer, customScalarAdapters, it) }
      value.onMobileCustomerProduct?.let { OnMobileCustomerProduct.toJson(writer, customScalarAdapters, it) }
    }
  }

  @StabilityInferred(parameters = 1)
  object Data : Adapter<CustomerProductForObservationQuery.Data> {

    private val RESPONSE_NAMES: List<String> = listOf(
      "CustomerProduct"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductForObservationQuery.Data {
      var customerProduct: CustomerProductForObservationQuery.CustomerProduct? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument buffers the object, which lets CustomerProduct and its sub-adapters
          // rewind the reader several times over the same object.
          0 -> customerProduct = ObjectAdapter(CustomerProduct, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing or null CustomerProduct makes the !! throw NullPointerException.
      return CustomerProductForObservationQuery.Data(
        CustomerProduct = customerProduct!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductForObservationQuery.Data,
    ) {
      writer.name("CustomerProduct")
      ObjectAdapter(CustomerProduct, true).toJson(writer, customScalarAdapters, value.CustomerProduct)
    }
  }
}
