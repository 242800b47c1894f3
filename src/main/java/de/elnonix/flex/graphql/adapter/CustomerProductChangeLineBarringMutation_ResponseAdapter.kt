/*
 * Turns the JSON response of the line-barring change mutation into
 * CustomerProductChangeLineBarringMutation objects and writes those objects back out as JSON. Data
 * reads the single top-level field through a buffered ObjectAdapter around
 * CustomerProductChangeLineBarring. That adapter reads __typename and id, then uses the typename
 * to run zero or more type-specific sub-adapters. Those sub-adapters rewind the same reader to the
 * start of the object and read hasBarredLine from it, so they rely on the buffering set up by
 * Data. Writing follows the same nesting, and each sub-adapter adds its fields flat into the
 * enclosing object.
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
import de.elnonix.flex.graphql.CustomerProductChangeLineBarringMutation

@StabilityInferred(parameters = 1)
class CustomerProductChangeLineBarringMutation_ResponseAdapter {
  /**
   * Reads the part of the object that applies only to the FLEXCustomerProduct and
   * FUNKCustomerProduct typenames; CustomerProductChangeLineBarring decides when it runs.
   */
  @StabilityInferred(parameters = 1)
  object OnMobileCustomerProduct : Adapter<CustomerProductChangeLineBarringMutation.OnMobileCustomerProduct> {

    val FIRST_INDEX: Int = 0

    private val RESPONSE_NAMES: List<String> = listOf(
      "hasBarredLine"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductChangeLineBarringMutation.OnMobileCustomerProduct {
      var hasBarredLine: Boolean? = null
      while(true) {
        // selectName gives the position in RESPONSE_NAMES of the next wanted name, and any result
        // not listed here ends the loop, so only 0 stores a value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasBarredLine = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The model field is non-nullable, so a missing or null hasBarredLine makes the !! throw
      // NullPointerException.
      return CustomerProductChangeLineBarringMutation.OnMobileCustomerProduct(
        hasBarredLine = hasBarredLine!!,
      )
    }

    /**
     * Writes only the name and value, with no beginObject, so the field lands inside whatever
     * object the caller already has open.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductChangeLineBarringMutation.OnMobileCustomerProduct,
    ) {
      writer.name("hasBarredLine")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBarredLine)
    }
  }

  /**
   * Works the same way as OnMobileCustomerProduct, but runs for the FNET_DSLCustomerProduct and
   * FNET_LTECustomerProduct typenames and builds the FNET model.
   */
  @StabilityInferred(parameters = 1)
  object OnFNETCustomerProduct : Adapter<CustomerProductChangeLineBarringMutation.OnFNETCustomerProduct> {

    val FIRST_INDEX: Int = 0

    private val RESPONSE_NAMES: List<String> = listOf(
      "hasBarredLine"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductChangeLineBarringMutation.OnFNETCustomerProduct {
      var hasBarredLine: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> hasBarredLine = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CustomerProductChangeLineBarringMutation.OnFNETCustomerProduct(
        hasBarredLine = hasBarredLine!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductChangeLineBarringMutation.OnFNETCustomerProduct,
    ) {
      writer.name("hasBarredLine")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasBarredLine)
    }
  }

  @StabilityInferred(parameters = 1)
  object CustomerProductChangeLineBarring : Adapter<CustomerProductChangeLineBarringMutation.CustomerProductChangeLineBarring> {

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
    )

    /**
     * Reads the shared fields first, then uses __typename to decide which type-specific parts to
     * read from the same JSON object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductChangeLineBarringMutation.CustomerProductChangeLineBarring {
      var __typename: String? = null
      var id: String? = null
      var onMobileCustomerProduct: CustomerProductChangeLineBarringMutation.OnMobileCustomerProduct?
          = null
      var onFNETCustomerProduct: CustomerProductChangeLineBarringMutation.OnFNETCustomerProduct? =
          null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The type checks below need the typename, so an object without it fails here with
      // IllegalStateException rather than later.
      check(__typename != null) {
        "__typename was not found"
      }

      // Example: __typename "FUNKCustomerProduct" makes this check true and the next one false, so
      // only onMobileCustomerProduct is filled; a typename in neither list leaves both parts null.
      val condition = possibleTypes("FLEXCustomerProduct",
          "FUNKCustomerProduct").evaluate( customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)
      if (condition) {
        // The loop above has already read past the fields, so the reader must return to the start
        // of the object before the sub-adapter can find hasBarredLine.
        reader.rewind()
        onMobileCustomerProduct = OnMobileCustomerProduct.fromJson(reader, customScalarAdapters)
      }

      val condition_1 = possibleTypes("FNET_DSLCustomerProduct",
          "FNET_LTECustomerProduct").evaluate( customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)
      if (condition_1) {
        reader.rewind()
        onFNETCustomerProduct = OnFNETCustomerProduct.fromJson(reader, customScalarAdapters)
      }

      return CustomerProductChangeLineBarringMutation.CustomerProductChangeLineBarring(
        __typename = __typename,
        id = id!!,
        onMobileCustomerProduct = onMobileCustomerProduct,
        onFNETCustomerProduct = onFNETCustomerProduct
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductChangeLineBarringMutation.CustomerProductChangeLineBarring,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // A present sub-object adds hasBarredLine next to __typename and id rather than as a nested
      // object.
      value.onMobileCustomerProduct?.let { OnMobileCustomerProduct.toJson(writer, customScalarAdapters, it) }
      value.onFNETCustomerProduct?.let { OnFNETCustomerProduct.toJson(writer, customScalarAdapters, it) }
    }
  }

  @StabilityInferred(parameters = 1)
  object Data : Adapter<CustomerProductChangeLineBarringMutation.Data> {

    private val RESPONSE_NAMES: List<String> = listOf(
      "CustomerProductChangeLineBarring"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CustomerProductChangeLineBarringMutation.Data {
      var customerProductChangeLineBarring:
          CustomerProductChangeLineBarringMutation.CustomerProductChangeLineBarring? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument makes ObjectAdapter buffer the object, which is what allows the
          // rewind calls in CustomerProductChangeLineBarring to work on a streaming reader.
          0 -> customerProductChangeLineBarring = ObjectAdapter(CustomerProductChangeLineBarring, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The mutation field is required, so if it is missing or null the !! throws
      // NullPointerException.
      return CustomerProductChangeLineBarringMutation.Data(
        CustomerProductChangeLineBarring = customerProductChangeLineBarring!!,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CustomerProductChangeLineBarringMutation.Data,
    ) {
      writer.name("CustomerProductChangeLineBarring")
      ObjectAdapter(CustomerProductChangeLineBarring, true).toJson(writer, customScalarAdapters, value.CustomerProductChangeLineBarring)
    }
  }
}
