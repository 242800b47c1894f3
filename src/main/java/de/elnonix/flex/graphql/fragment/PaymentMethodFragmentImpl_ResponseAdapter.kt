/*
 * Converts JSON response objects to and from PaymentMethodFragment values, with one adapter object
 * per nested type. Reading starts in PaymentMethodFragment.fromJson, which collects the common
 * fields and then uses __typename to decide whether to rewind the same reader and pass it to
 * OnPaypalPaymentMethod or OnSepaPaymentMethod for the type-specific fields. The Paypal branch
 * goes further down through Agreement into PayerInfo. Writing follows the same order: common
 * fields first, then the fields of whichever inline part is non-null, all into the one JSON object
 * the caller opened.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter to fill all fields present on the implementation type(s).
 */
public object PaymentMethodFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes the members of an already opened JSON object; neither method calls
   * beginObject or endObject, so the caller must open and close the object around it.
   */
  public object PaymentMethodFragment :
      Adapter<de.elnonix.flex.graphql.fragment.PaymentMethodFragment> {
    /**
     * The position of each name here is the case number selectName returns in fromJson, so adding
     * or reordering names needs matching changes to the when branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state",
        "productServiceId")

    override fun fromJson(
      __reader: JsonReader,
      __customScalarAdapters: CustomScalarAdapters,
    ): de.elnonix.flex.graphql.fragment.PaymentMethodFragment {
      var __typename: String? = null
      var id: String? = null
      var state: String? = null
      var productServiceId: String? = null
      var paypal: de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnPaypalPaymentMethod? =
          null
      var sepa: de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnSepaPaymentMethod? = null
      // Loops until selectName returns a value outside 0..3, which ends the loop once the object
      // has no more of the listed names.
      while (true) {
        when (__reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(__reader, __customScalarAdapters)
          1 -> id = StringAdapter.fromJson(__reader, __customScalarAdapters)
          2 -> state = StringAdapter.fromJson(__reader, __customScalarAdapters)
          3 -> productServiceId = StringAdapter.fromJson(__reader, __customScalarAdapters)
          else -> break
        }
      }
      // Without __typename neither type condition can be tested, so a missing key fails here with
      // an IllegalStateException carrying this message.
      checkNotNull(__typename) {
        "__typename was not found"
      }
      // The type-specific fields are only read when __typename matches the type condition
      val _condition_PaypalPaymentMethod = __typename
      // possibleTypes builds a condition that holds when the given typename is in its list, and
      // evaluate tests it against __typename, with the operation variables taken from the adapter
      // context.
      if(possibleTypes("PaypalPaymentMethod").evaluate(
          __customScalarAdapters.adapterContext.variables(), _condition_PaypalPaymentMethod,
          __customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed the object, so the reader is moved back to its start
        // and the inline adapter reads the same keys again; the reader must support rewinding.
        __reader.rewind()
        paypal = OnPaypalPaymentMethod.fromJson(__reader, __customScalarAdapters)
      }
      // For example, with __typename SepaPaymentMethod the Paypal check above is false, this one
      // is true, and the result has onPaypalPaymentMethod null and onSepaPaymentMethod filled.
      val _condition_SepaPaymentMethod = __typename
      if(possibleTypes("SepaPaymentMethod").evaluate(
          __customScalarAdapters.adapterContext.variables(), _condition_SepaPaymentMethod,
          __customScalarAdapters.adapterContext, null)) {
        __reader.rewind()
        sepa = OnSepaPaymentMethod.fromJson(__reader, __customScalarAdapters)
      }

      // id, state and productServiceId are required: a response missing any of them throws
      // NullPointerException at the !! instead of producing a partial object.
      return de.elnonix.flex.graphql.fragment.PaymentMethodFragment(
        __typename = __typename,
        id = id!!,
        state = state!!,
        productServiceId = productServiceId!!,
        onPaypalPaymentMethod = paypal,
        onSepaPaymentMethod = sepa
      )
    }

    /**
     * Writes the common fields and then the inline part's fields into the same object, so the
     * output is one flat object that fromJson can read back.
     */
    override fun toJson(
      __writer: JsonWriter,
      __customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.PaymentMethodFragment,
    ) {
      __writer.name("__typename")
      StringAdapter.toJson(__writer, __customScalarAdapters, value.__typename)
      __writer.name("id")
      StringAdapter.toJson(__writer, __customScalarAdapters, value.id)
      __writer.name("state")
      StringAdapter.toJson(__writer, __customScalarAdapters, value.state)
      __writer.name("productServiceId")
      StringAdapter.toJson(__writer, __customScalarAdapters, value.productServiceId)
      if(value.onPaypalPaymentMethod != null) {
        OnPaypalPaymentMethod.toJson(__writer, __customScalarAdapters, value.onPaypalPaymentMethod)
      }
      if(value.onSepaPaymentMethod != null) {
        OnSepaPaymentMethod.toJson(__writer, __customScalarAdapters, value.onSepaPaymentMethod)
      }
    }
  }

  /**
   * Reads only the agreement key of the shared object that PaymentMethodFragment.fromJson rewound
   * for it.
   */
  public object OnPaypalPaymentMethod :
      Adapter<de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnPaypalPaymentMethod> {
    private val RESPONSE_NAMES: List<String> = listOf("agreement")

    override fun fromJson(
      __reader: JsonReader,
      __customScalarAdapters: CustomScalarAdapters,
    ): de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnPaypalPaymentMethod {
      var agreement: de.elnonix.flex.graphql.fragment.PaymentMethodFragment.Agreement? = null
      while (true) {
        when (__reader.selectName(RESPONSE_NAMES)) {
          // NullableAdapter yields null for a JSON null; otherwise ObjectAdapter opens the nested
          // object and delegates to Agreement, so agreement may be null but one that is present
          // must be complete.
          0 -> agreement = NullableAdapter(ObjectAdapter(Agreement, false)).fromJson(__reader,
              __customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnPaypalPaymentMethod(
        agreement = agreement
      )
    }

    override fun toJson(
      __writer: JsonWriter,
      __customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnPaypalPaymentMethod,
    ) {
      __writer.name("agreement")
      NullableAdapter(ObjectAdapter(Agreement, false)).toJson(__writer, __customScalarAdapters,
          value.agreement)
    }
  }

  public object OnSepaPaymentMethod :
      Adapter<de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnSepaPaymentMethod> {
    private val RESPONSE_NAMES: List<String> = listOf("maskedIBAN", "bankAccountOwner")

    override fun fromJson(
      __reader: JsonReader,
      __customScalarAdapters: CustomScalarAdapters,
    ): de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnSepaPaymentMethod {
      var maskedIBAN: String? = null
      var bankAccountOwner: String? = null
      while (true) {
        when (__reader.selectName(RESPONSE_NAMES)) {
          0 -> maskedIBAN = StringAdapter.fromJson(__reader, __customScalarAdapters)
          1 -> bankAccountOwner = StringAdapter.fromJson(__reader, __customScalarAdapters)
          else -> break
        }
      }

      // Both Sepa fields are required, so a missing maskedIBAN or bankAccountOwner throws
      // NullPointerException here.
      return de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnSepaPaymentMethod(
        maskedIBAN = maskedIBAN!!,
        bankAccountOwner = bankAccountOwner!!
      )
    }

    override fun toJson(
      __writer: JsonWriter,
      __customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.PaymentMethodFragment.OnSepaPaymentMethod,
    ) {
      __writer.name("maskedIBAN")
      StringAdapter.toJson(__writer, __customScalarAdapters, value.maskedIBAN)
      __writer.name("bankAccountOwner")
      StringAdapter.toJson(__writer, __customScalarAdapters, value.bankAccountOwner)
    }
  }

  /**
   * Handles the nested agreement object, reached only through OnPaypalPaymentMethod; its payerInfo
   * is a non-nullable nested object.
   */
  public object Agreement :
      Adapter<de.elnonix.flex.graphql.fragment.PaymentMethodFragment.Agreement> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "payerInfo")

    override fun fromJson(
      __reader: JsonReader,
      __customScalarAdapters: CustomScalarAdapters,
    ): de.elnonix.flex.graphql.fragment.PaymentMethodFragment.Agreement {
      var __typename: String? = null
      var payerInfo: de.elnonix.flex.graphql.fragment.PaymentMethodFragment.PayerInfo? = null
      while (true) {
        when (__reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(__reader, __customScalarAdapters)
          // payerInfo is not wrapped in NullableAdapter, so it must be present as an object, and
          // its absence throws at the !! below.
          1 -> payerInfo = ObjectAdapter(PayerInfo, false).fromJson(__reader,
              __customScalarAdapters)
          else -> break
        }
      }

      return de.elnonix.flex.graphql.fragment.PaymentMethodFragment.Agreement(
        __typename = __typename!!,
        payerInfo = payerInfo!!
      )
    }

    override fun toJson(
      __writer: JsonWriter,
      __customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.PaymentMethodFragment.Agreement,
    ) {
      __writer.name("__typename")
      StringAdapter.toJson(__writer, __customScalarAdapters, value.__typename)
      __writer.name("payerInfo")
      ObjectAdapter(PayerInfo, false).toJson(__writer, __customScalarAdapters,
          value.payerInfo)
    }
  }

  /**
   * Handles the payer's details; both __typename and email are required strings, so fromJson
   * throws NullPointerException when either key is missing.
   */
  public object PayerInfo :
      Adapter<de.elnonix.flex.graphql.fragment.PaymentMethodFragment.PayerInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "email")

    override fun fromJson(
      __reader: JsonReader,
      __customScalarAdapters: CustomScalarAdapters,
    ): de.elnonix.flex.graphql.fragment.PaymentMethodFragment.PayerInfo {
      var __typename: String? = null
      var email: String? = null
      while (true) {
        when (__reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(__reader, __customScalarAdapters)
          1 -> email = StringAdapter.fromJson(__reader, __customScalarAdapters)
          else -> break
        }
      }

      return de.elnonix.flex.graphql.fragment.PaymentMethodFragment.PayerInfo(
        __typename = __typename!!,
        email = email!!
      )
    }

    override fun toJson(
      __writer: JsonWriter,
      __customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.PaymentMethodFragment.PayerInfo,
    ) {
      __writer.name("__typename")
      StringAdapter.toJson(__writer, __customScalarAdapters, value.__typename)
      __writer.name("email")
      StringAdapter.toJson(__writer, __customScalarAdapters, value.email)
    }
  }
}
