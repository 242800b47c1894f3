/*
 * Converts an InvoiceReference fragment between Apollo's JSON stream and its Kotlin object in both
 * directions. fromJson collects six string fields by the index selectName returns and then builds
 * the object. toJson writes the same six names in the same order from the object's properties.
 * Neither method opens or closes the JSON object itself, so the caller must position the reader or
 * writer inside it.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public class InvoiceReferenceImpl_ResponseAdapter {
  public object InvoiceReference : Adapter<de.elnonix.flex.graphql.fragment.InvoiceReference> {
    /**
     * Positions in this list are the branch numbers in fromJson, so reordering it means
     * renumbering the when branches; for example "invoiceDate" sits at index 2 and so lands in
     * invoiceDate.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "name", "invoiceDate", "year", "month", "amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.InvoiceReference {
      var __typename: String? = null
      var name: String? = null
      var invoiceDate: String? = null
      var year: String? = null
      var month: String? = null
      var amount: String? = null

      // Reading stops at the first selectName result outside 0 to 5, and the object is then built
      // from whatever was collected.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> invoiceDate = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> year = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> month = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> amount = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field is non-null in the fragment, so a key that never appeared leaves its local
      // null and the !! throws NullPointerException here instead of producing a partial object.
      return de.elnonix.flex.graphql.fragment.InvoiceReference(
        __typename = __typename!!,
        name = name!!,
        invoiceDate = invoiceDate!!,
        year = year!!,
        month = month!!,
        amount = amount!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.InvoiceReference,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("invoiceDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.invoiceDate)

      writer.name("year")
      StringAdapter.toJson(writer, customScalarAdapters, value.year)

      writer.name("month")
      StringAdapter.toJson(writer, customScalarAdapters, value.month)

      writer.name("amount")
      StringAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
  }
}
