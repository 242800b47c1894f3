/*
 * Converts the JSON response of AddSepaMutation into its Data object and back. Data reads
 * SepaPaymentMethodAdd through a buffered object adapter. SepaPaymentMethodAdd reads __typename
 * and id, rewinds the reader, and hands the same object to the PaymentMethodFragment adapter for
 * the remaining fields. Writing mirrors this: __typename and id come first, and the fragment then
 * adds its fields to the same object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.AddSepaMutation
import de.elnonix.flex.graphql.fragment.PaymentMethodFragment
import de.elnonix.flex.graphql.fragment.PaymentMethodFragmentImpl_ResponseAdapter

public object AddSepaMutation_ResponseAdapter {
  public object Data : Adapter<AddSepaMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("SepaPaymentMethodAdd")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddSepaMutation.Data {
      var sepaPaymentMethodAdd: AddSepaMutation.SepaPaymentMethodAdd? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering with obj(true) is what lets the nested adapter rewind; the response key
          // begins with a capital S and must match RESPONSE_NAMES exactly.
          0 -> sepaPaymentMethodAdd =
              SepaPaymentMethodAdd.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddSepaMutation.Data(
          SepaPaymentMethodAdd = sepaPaymentMethodAdd!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddSepaMutation.Data
    ) {
      writer.name("SepaPaymentMethodAdd")
      SepaPaymentMethodAdd.obj(true).toJson(writer, customScalarAdapters,
          value.SepaPaymentMethodAdd)
    }
  }

  public object SepaPaymentMethodAdd : Adapter<AddSepaMutation.SepaPaymentMethodAdd> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AddSepaMutation.SepaPaymentMethodAdd {
      var typename: String? = null
      var id: String? = null
      var paymentMethodFragment: PaymentMethodFragment? = null

      // For a response such as __typename X, id 1 plus other keys, the loop sets typename to X and
      // id to 1, skips the other keys, and ends once selectName reports no more fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the start of the buffered object so the fragment adapter sees every field,
      // including those this loop skipped.
      reader.rewind()
      paymentMethodFragment =
          PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.fromJson(reader,
          customScalarAdapters)

      // typename and id are required, and !! throws if either is missing; the fragment value is
      // passed on as returned.
      return AddSepaMutation.SepaPaymentMethodAdd(
          __typename = typename!!,
          id = id!!,
          paymentMethodFragment = paymentMethodFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddSepaMutation.SepaPaymentMethodAdd
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      PaymentMethodFragmentImpl_ResponseAdapter.PaymentMethodFragment.toJson(writer,
          customScalarAdapters, value.paymentMethodFragment)
    }
  }
}
