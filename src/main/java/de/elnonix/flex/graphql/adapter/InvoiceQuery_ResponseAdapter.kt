/*
 * Converts the JSON response of InvoiceQuery into its Data objects and back, using Apollo's
 * Adapter interface. Reading starts at Data, which descends into CustomerProduct. That adapter
 * reads __typename and id, then rewinds the reader and, depending on the typename, reads the same
 * object again through OnMobileCustomerProduct or OnFNETCustomerProduct. Each of those reads an
 * optional invoice through Invoice or Invoice1, which read __typename, rewind and pass the same
 * object to the InvoiceData fragment adapter. Each nested object adapter is reached through
 * obj(true) so that it can be rewound, and writing walks the same tree in the same order.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import de.elnonix.flex.graphql.InvoiceQuery
import de.elnonix.flex.graphql.fragment.InvoiceDataImpl_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "SpellCheckingInspection", "UnusedImport",
    "UnnecessaryVariable", "EmptyRange"
)
public object InvoiceQuery_ResponseAdapter {
  public object Data : Adapter<InvoiceQuery.Data> {
    /**
     * Field names in the order selectName indexes them, so index 0 means CustomerProduct.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "CustomerProduct",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvoiceQuery.Data {
      var customerProduct: InvoiceQuery.CustomerProduct? = null
      while (true) {
        // selectName gives the position of the next known field in RESPONSE_NAMES, and any other
        // result ends the loop, so the object is read in a single pass whatever order its fields
        // arrive in.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> customerProduct = CustomerProduct.obj(true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If CustomerProduct is absent, the variable stays null and !! throws a
      // NullPointerException.
      return InvoiceQuery.Data(
        CustomerProduct = customerProduct!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvoiceQuery.Data) {
      writer.name("CustomerProduct")
      CustomerProduct.obj(true).toJson(writer, customScalarAdapters, value.CustomerProduct)
    }
  }

  public object CustomerProduct : Adapter<InvoiceQuery.CustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvoiceQuery.CustomerProduct {
      var typename: String? = null
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename decides which type-specific part is read, so if it is absent this fails with
      // IllegalStateException before any rewind happens.
      check(typename != null) {
        "__typename was not found"
      }
      // evaluate is true only when typename is one of the two listed names. For example,
      // FUNKCustomerProduct fills this part, while an unlisted typename leaves both parts null.
      // The two lists share no name, so at most one part is filled.
      val __onMobileCustomerProduct =
          if (possibleTypes("FLEXCustomerProduct",
          "FUNKCustomerProduct").evaluate( customScalarAdapters.adapterContext.variables(),
          typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has read to the end of the object, and rewinding returns to its first
        // field so that the type-specific adapter can find invoice in that same object.
        reader.rewind()
        OnMobileCustomerProduct.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      val __onFNETCustomerProduct = if (possibleTypes("FNET_DSLCustomerProduct",
          "FNET_LTECustomerProduct").evaluate( customScalarAdapters.adapterContext.variables(),
          typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        OnFNETCustomerProduct.fromJson(reader, customScalarAdapters)
      } else {
        null
      }
      // id is required, so if it was absent the !! throws here.
      return InvoiceQuery.CustomerProduct(
        __typename = typename!!,
        id = id!!,
        onMobileCustomerProduct = __onMobileCustomerProduct,
        onFNETCustomerProduct = __onFNETCustomerProduct
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvoiceQuery.CustomerProduct) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // Type-specific fields are written into the same object after __typename and id, which
      // mirrors reading them from one object.
      if (value.onMobileCustomerProduct != null)        OnMobileCustomerProduct.toJson(writer, customScalarAdapters, value.onMobileCustomerProduct)
      if (value.onFNETCustomerProduct != null)        OnFNETCustomerProduct.toJson(writer, customScalarAdapters, value.onFNETCustomerProduct)
    }
  }

  public object OnMobileCustomerProduct : Adapter<InvoiceQuery.OnMobileCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "invoice",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvoiceQuery.OnMobileCustomerProduct {
      var invoice: InvoiceQuery.Invoice? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // invoice may be JSON null, in which case NullableAdapter yields null. An absent invoice
          // also stays null and raises no error.
          0 -> invoice = NullableAdapter(Invoice.obj(true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return InvoiceQuery.OnMobileCustomerProduct(
        invoice = invoice
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvoiceQuery.OnMobileCustomerProduct) {
      writer.name("invoice")
      NullableAdapter(Invoice.obj(true)).toJson(writer, customScalarAdapters, value.invoice)
    }
  }

  public object OnFNETCustomerProduct : Adapter<InvoiceQuery.OnFNETCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "invoice",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvoiceQuery.OnFNETCustomerProduct {
      var invoice: InvoiceQuery.Invoice1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> invoice = NullableAdapter(Invoice1.obj(true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return InvoiceQuery.OnFNETCustomerProduct(
        invoice = invoice
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvoiceQuery.OnFNETCustomerProduct) {
      writer.name("invoice")
      NullableAdapter(Invoice1.obj(true)).toJson(writer, customScalarAdapters, value.invoice)
    }
  }

  public object Invoice : Adapter<InvoiceQuery.Invoice> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvoiceQuery.Invoice {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so that the InvoiceData fragment adapter reads its fields from the start of this
      // object, the same object that holds __typename.
      reader.rewind()
      val invoiceData = InvoiceDataImpl_ResponseAdapter.InvoiceData.readFragment(reader, customScalarAdapters)
      return InvoiceQuery.Invoice(
        __typename = typename!!,
        invoiceData = invoiceData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvoiceQuery.Invoice) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written after __typename inside the same object, with no nested
      // object of their own.
      InvoiceDataImpl_ResponseAdapter.InvoiceData.writeFragment(writer, customScalarAdapters, value.invoiceData)
    }
  }

  /**
   * Reads and writes exactly as Invoice does, but builds InvoiceQuery.Invoice1, the invoice type
   * used under the FNET branch.
   */
  public object Invoice1 : Adapter<InvoiceQuery.Invoice1> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvoiceQuery.Invoice1 {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val invoiceData = InvoiceDataImpl_ResponseAdapter.InvoiceData.readFragment(reader, customScalarAdapters)
      return InvoiceQuery.Invoice1(
        __typename = typename!!,
        invoiceData = invoiceData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvoiceQuery.Invoice1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      InvoiceDataImpl_ResponseAdapter.InvoiceData.writeFragment(writer, customScalarAdapters, value.invoiceData)
    }
  }
}
