/*
 * Turns the variables of AvailableTariffsRequestMutation into JSON, and cannot read them back.
 * toJson passes straight to writeVariables, which writes five name/value pairs in a fixed order.
 * The caller must already have opened the JSON object, because no beginObject or endObject call is
 * made here.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AvailableTariffsRequestMutation

class AvailableTariffsRequestMutation_VariablesAdapter : Adapter<AvailableTariffsRequestMutation> {
  /**
   * Never returns normally, so these variables can be written but never parsed. Any call ends in
   * the thrown error.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): AvailableTariffsRequestMutation = throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AvailableTariffsRequestMutation,
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    @JvmStatic
    fun writeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AvailableTariffsRequestMutation,
    ) {
      // The JSON key is productIDs while the property is productIds. Each name call must be
      // followed directly by its value, or the writer pairs names with the wrong values. For
      // example, productIds = ["a", "b"] becomes "productIDs":["a","b"], and an empty list becomes
      // [].
      writer.name("productIDs")
      ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.productIds)
      writer.name("street")
      StringAdapter.toJson(writer, customScalarAdapters, value.street)
      writer.name("houseNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.houseNumber)
      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
      writer.name("city")
      StringAdapter.toJson(writer, customScalarAdapters, value.city)
    }
  }
}
