/*
 * Converts the JSON response of AddPayPalMutation into AddPayPalMutation.Data and back. Data reads
 * the single top-level field and passes its object to PaypalPaymentMethodAdd, which reads
 * __typename and id. It then rewinds the reader so that the PayPalApprovalChallengeFragment
 * adapter can read the same object again for its own fields. That second pass is why the nested
 * object is wrapped with obj(true), which buffers it. Writing follows the same path, and the
 * fragment's fields go into the same JSON object after id.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddPayPalMutation
import de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment
import de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragmentImpl_ResponseAdapter

public object AddPayPalMutation_ResponseAdapter {
  public object Data : Adapter<AddPayPalMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("PaypalPaymentMethodAdd")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPayPalMutation.Data {
      var paypalPaymentMethodAdd: AddPayPalMutation.PaypalPaymentMethodAdd? = null

      while (true) {
        // selectName returns the index of a matching name in RESPONSE_NAMES and skips fields that
        // are not listed; it returns a negative value once the object has no more fields, which
        // ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> paypalPaymentMethodAdd =
              PaypalPaymentMethodAdd.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response lacked the field, the variable is still null and !! throws, so a missing
      // field fails the whole parse.
      return AddPayPalMutation.Data(
          PaypalPaymentMethodAdd = paypalPaymentMethodAdd!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddPayPalMutation.Data
    ) {
      writer.name("PaypalPaymentMethodAdd")
      PaypalPaymentMethodAdd.obj(true).toJson(writer, customScalarAdapters,
          value.PaypalPaymentMethodAdd)
    }
  }

  public object PaypalPaymentMethodAdd : Adapter<AddPayPalMutation.PaypalPaymentMethodAdd> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddPayPalMutation.PaypalPaymentMethodAdd {
      var typename: String? = null
      var id: String? = null
      var payPalApprovalChallengeFragment: PayPalApprovalChallengeFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop has already consumed the object, and rewinding goes back to its first field; this
      // works only because Data wrapped this adapter with buffering.
      reader.rewind()
      payPalApprovalChallengeFragment =
          PayPalApprovalChallengeFragmentImpl_ResponseAdapter.PayPalApprovalChallengeFragment.fromJson(reader,
          customScalarAdapters)

      return AddPayPalMutation.PaypalPaymentMethodAdd(
          __typename = typename!!,
          id = id!!,
          payPalApprovalChallengeFragment = payPalApprovalChallengeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddPayPalMutation.PaypalPaymentMethodAdd
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      PayPalApprovalChallengeFragmentImpl_ResponseAdapter.PayPalApprovalChallengeFragment.toJson(writer,
          customScalarAdapters, value.payPalApprovalChallengeFragment)
    }
  }
}
