/*
 * Serializes the AddLineMutation variables, customerProductID and lineProductServiceID, as
 * name/value pairs into an object the caller has already opened. Parsing is refused.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddLineMutation

@StabilityInferred(parameters = 0)
object AddLineMutation_VariablesAdapter : Adapter<AddLineMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddLineMutation {
    // This always throws, so these variables can be written but never parsed.
    throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddLineMutation) {
    writeVariables(writer, customScalarAdapters, value)
  }

  /**
   * No beginObject or endObject is called here, so the caller must already have an open object on
   * the writer.
   */
  fun AddLineMutation_VariablesAdapter.writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddLineMutation,
  ) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

    writer.name("lineProductServiceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.lineProductServiceID)

  }
}
