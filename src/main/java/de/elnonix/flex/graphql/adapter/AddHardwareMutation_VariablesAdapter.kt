/*
 * Writes the two AddHardwareMutation variables, customerProductID and then productServiceID, as
 * name/value pairs into an object the caller has already opened. Reading variables is refused.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddHardwareMutation

@StabilityInferred(parameters = 0)
object AddHardwareMutation_VariablesAdapter : Adapter<AddHardwareMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddHardwareMutation {
    // This always throws, so the adapter works only in the writing direction.
    throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddHardwareMutation) {
    writeVariables(writer, customScalarAdapters, value)
  }

  /**
   * This writes only names and values; it calls neither beginObject nor endObject, so an object
   * must already be open on the writer.
   */
  fun AddHardwareMutation_VariablesAdapter.writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddHardwareMutation,
  ) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

    writer.name("productServiceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productServiceID)

  }
}
