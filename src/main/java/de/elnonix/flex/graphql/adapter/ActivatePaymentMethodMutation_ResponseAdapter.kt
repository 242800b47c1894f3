/*
 * Reads and writes the payment-method activation mutation response as JSON. Data handles the
 * top-level PaypalPaymentMethodActivate field and hands its object to the
 * PaypalPaymentMethodActivate adapter. That adapter reads __typename, then rewinds so the shared
 * payment-method fragment adapter can parse the same object for its own fields.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.ActivatePaymentMethodMutation
import de.elnonix.flex.graphql.fragment.PaymentMethodFragmentImpl_ResponseAdapter

object ActivatePaymentMethodMutation_ResponseAdapter {
  object Data : Adapter<ActivatePaymentMethodMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("PaypalPaymentMethodActivate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ActivatePaymentMethodMutation.Data {
      var paypalPaymentMethodActivate: ActivatePaymentMethodMutation.PaypalPaymentMethodActivate? =
          null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered (true) so the nested adapter can rewind to the start of this object; without
          // buffering, the rewind in PaypalPaymentMethodActivate.fromJson would have nothing to
          // return to.
          0 -> paypalPaymentMethodActivate =
                  ObjectAdapter(PaypalPaymentMethodActivate, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The field is required, so if the response lacked it the !! throws a NullPointerException.
      return ActivatePaymentMethodMutation.Data(
        paypalPaymentMethodActivate = paypalPaymentMethodActivate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ActivatePaymentMethodMutation.Data
    ) {
      writer.name("PaypalPaymentMethodActivate")
      ObjectAdapter(PaypalPaymentMethodActivate,
          true).toJson(writer, customScalarAdapters, `value`.paypalPaymentMethodActivate)
    }
  }

  object PaypalPaymentMethodActivate : Adapter<ActivatePaymentMethodMutation.PaypalPaymentMethodActivate> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ActivatePaymentMethodMutation.PaypalPaymentMethodActivate {
      var typename: String? = null

      // Only __typename is picked out here, and any other result from selectName ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered object so the fragment adapter sees every field,
      // including those already passed.
      reader.rewind()
      val paymentMethodFragment = PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.fromJson(reader, customScalarAdapters)

      return ActivatePaymentMethodMutation.PaypalPaymentMethodActivate(
        __typename = typename!!,
        paymentMethodFragment = paymentMethodFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ActivatePaymentMethodMutation.PaypalPaymentMethodActivate
    ) {
      writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)


      // The fragment's fields go into the same JSON object right after __typename, mirroring how
      // fromJson reads both from one object.
      PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.toJson(writer, customScalarAdapters, `value`.paymentMethodFragment)

    }
  }
}
