/*
 * Parses and writes the response of PaymentMethodForObservationQuery. Data reads CustomerProduct,
 * whose reader takes __typename and id and then tests the typename against two lists of concrete
 * types. For each list that matches, it rewinds and reads the same object again through
 * OnMobileCustomerProduct or OnFNETCustomerProduct. Those read the nullable activePaymentMethod,
 * whose adapters in turn read __typename, rewind, and hand the whole object to
 * PaymentMethodFragmentImpl_ResponseAdapter. The ObjectAdapter wrappers on these paths pass true,
 * to match the rewinds beneath them. Writing mirrors the same nesting and emits each inline part
 * only when it is non-null.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.PaymentMethodForObservationQuery
import de.elnonix.flex.graphql.fragment.PaymentMethodFragmentImpl_ResponseAdapter

public object PaymentMethodForObservationQuery_ResponseAdapter {
  public object Data : Adapter<PaymentMethodForObservationQuery.Data> {
    /**
     * Only CustomerProduct is selected at this level, so it is the only index handled in the loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("CustomerProduct")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PaymentMethodForObservationQuery.Data {
      var _customerProduct: PaymentMethodForObservationQuery.CustomerProduct? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // true is passed here, unlike the false used in adapters without rewinds, because
          // CustomerProduct.fromJson rewinds the object it receives. toJson uses the same flag.
          0 -> _customerProduct = ObjectAdapter(CustomerProduct, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! throws if the response lacked CustomerProduct, because Data requires it.
      return PaymentMethodForObservationQuery.Data(
          CustomerProduct = _customerProduct!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PaymentMethodForObservationQuery.Data,
    ) {
      writer.name("CustomerProduct")
      ObjectAdapter(CustomerProduct, true).toJson(writer, customScalarAdapters, value.CustomerProduct)
        }
      }

  public object CustomerProduct : Adapter<PaymentMethodForObservationQuery.CustomerProduct> {
    /**
     * Only these two names are kept by the first pass. activePaymentMethod is read later, by the
     * inline-fragment adapters, after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PaymentMethodForObservationQuery.CustomerProduct {
      var __typename: String? = null

      var id: String? = null

      // Both parts stay null unless __typename matches their list. For FLEXCustomerProduct, only
      // onMobileCustomerProduct is filled. A typename in neither list leaves both null.
      var onMobileCustomerProduct:
          PaymentMethodForObservationQuery.OnMobileCustomerProduct? = null

      var onFNETCustomerProduct: PaymentMethodForObservationQuery.OnFNETCustomerProduct? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both type tests below need __typename, so a missing one fails here with an
      // IllegalStateException and a message, instead of a bare !!.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // True when __typename is FLEXCustomerProduct or FUNKCustomerProduct. The operation
      // variables and the adapter context are passed along to the check.
      if (possibleTypes("FLEXCustomerProduct",
          "FUNKCustomerProduct").evaluate( customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // go back to the start of the object before reading the inline fragment
        reader.rewind()
        // Reads activePaymentMethod from the same object; the first loop kept only __typename and
        // id.
        onMobileCustomerProduct =
            OnMobileCustomerProduct.fromJson(reader, customScalarAdapters)
      }

      // This test is independent of the one above. The two type lists share no entry, so at most
      // one of the two inline reads happens for a given typename.
      if (possibleTypes("FNET_DSLCustomerProduct",
          "FNET_LTECustomerProduct").evaluate( customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // The rewind returns to the start of the object again, because the reader has already
        // passed its end at this point.
        reader.rewind()
        onFNETCustomerProduct =
            OnFNETCustomerProduct.fromJson(reader, customScalarAdapters)
      }
      // Once the null check above passes, __typename is used without !!. id still needs !!, which
      // throws if the id key was absent.
      return PaymentMethodForObservationQuery.CustomerProduct(
          __typename = __typename,
          id = id!!,
          onMobileCustomerProduct = onMobileCustomerProduct,
          onFNETCustomerProduct = onFNETCustomerProduct
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PaymentMethodForObservationQuery.CustomerProduct,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      // No name is written before the inline part, so its activePaymentMethod field lands in the
      // same JSON object, right after id. When the part is null, nothing is written.
      val `$onMobileCustomerProduct` = value.onMobileCustomerProduct
      if (`$onMobileCustomerProduct` != null) {
        OnMobileCustomerProduct.toJson(writer, customScalarAdapters, `$onMobileCustomerProduct`)
      }

      // The FNET part gets the same treatment. A product whose type matched neither list writes
      // only __typename and id.
      val `$onFNETCustomerProduct` = value.onFNETCustomerProduct
      if (`$onFNETCustomerProduct` != null) {
        OnFNETCustomerProduct.toJson(writer, customScalarAdapters, `$onFNETCustomerProduct`)
      }
    }
  }
  public object OnMobileCustomerProduct :
      Adapter<PaymentMethodForObservationQuery.OnMobileCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("activePaymentMethod")

    public val FRAGMENT_INDEX: Int = 0

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PaymentMethodForObservationQuery.OnMobileCustomerProduct {
      var _activePaymentMethod:
          PaymentMethodForObservationQuery.ActivePaymentMethod? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableAdapter turns a JSON null into null. A non-null object goes to
          // ActivePaymentMethod through an ObjectAdapter built with true, matching the rewind
          // inside that adapter.
          0 -> _activePaymentMethod =
              NullableAdapter(ObjectAdapter(ActivePaymentMethod, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // No !! is applied, so a missing activePaymentMethod key also yields null here.
      return PaymentMethodForObservationQuery.OnMobileCustomerProduct(
          activePaymentMethod = _activePaymentMethod
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PaymentMethodForObservationQuery.OnMobileCustomerProduct,
    ) {
      writer.name("activePaymentMethod")
      NullableAdapter(ObjectAdapter(ActivePaymentMethod, true)).toJson(writer, customScalarAdapters,
          value.activePaymentMethod)
        }
      }

  public object ActivePaymentMethod :
      Adapter<PaymentMethodForObservationQuery.ActivePaymentMethod> {
    /**
     * Only __typename is read directly. Every other field is left to the fragment adapter, which
     * reads the object again after the rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PaymentMethodForObservationQuery.ActivePaymentMethod {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // go back to the start of the object before reading the fragment
      reader.rewind()
      // The fragment adapter parses the object from its start, so it sees __typename as well. Its
      // result is stored beside the typename read above.
      val paymentMethodFragment =
          PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.fromJson(reader,
          customScalarAdapters)
      // The !! runs after the fragment has been parsed, so an object lacking __typename fails only
      // at this point.
      return PaymentMethodForObservationQuery.ActivePaymentMethod(
          __typename = __typename!!,
          paymentMethodFragment = paymentMethodFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PaymentMethodForObservationQuery.ActivePaymentMethod,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name precedes this call, so whatever the fragment writes goes into the same object as
      // __typename.
      PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.toJson(writer,
          customScalarAdapters, value.paymentMethodFragment)
    }
  }

  /**
   * Takes the same steps as OnMobileCustomerProduct but builds ActivePaymentMethod1, which gives
   * the FNET branch its own payment-method type.
   */
  public object OnFNETCustomerProduct :
      Adapter<PaymentMethodForObservationQuery.OnFNETCustomerProduct> {
    private val RESPONSE_NAMES: List<String> = listOf("activePaymentMethod")

    public val FRAGMENT_INDEX: Int = 0

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PaymentMethodForObservationQuery.OnFNETCustomerProduct {
      var _activePaymentMethod:
          PaymentMethodForObservationQuery.ActivePaymentMethod1? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null gives null. An object is read by ActivePaymentMethod1 through an
          // ObjectAdapter built with true, because that reader rewinds.
          0 -> _activePaymentMethod =
              NullableAdapter(ObjectAdapter(ActivePaymentMethod1, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return PaymentMethodForObservationQuery.OnFNETCustomerProduct(
          activePaymentMethod = _activePaymentMethod
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PaymentMethodForObservationQuery.OnFNETCustomerProduct,
    ) {
      writer.name("activePaymentMethod")
      NullableAdapter(ObjectAdapter(ActivePaymentMethod1, true)).toJson(writer, customScalarAdapters,
          value.activePaymentMethod)
        }
      }

  /**
   * Uses the same read-typename, rewind and delegate sequence as ActivePaymentMethod; only the
   * class it builds differs.
   */
  public object ActivePaymentMethod1 :
      Adapter<PaymentMethodForObservationQuery.ActivePaymentMethod1> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PaymentMethodForObservationQuery.ActivePaymentMethod1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // go back to the start of the object before reading the fragment
      reader.rewind()
      // Without the rewind just before it, this call would start where the selectName loop
      // stopped, past the fields it had already seen.
      val paymentMethodFragment =
          PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.fromJson(reader,
          customScalarAdapters)
      return PaymentMethodForObservationQuery.ActivePaymentMethod1(
          __typename = __typename!!,
          paymentMethodFragment = paymentMethodFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PaymentMethodForObservationQuery.ActivePaymentMethod1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's output is written next to __typename in the current object, the same way as
      // in ActivePaymentMethod.
      PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.toJson(writer,
          customScalarAdapters, value.paymentMethodFragment)
    }
  }
}
