/*
 * Writes the single AddMNPImportMutation variable, customerProductID, into an object the caller
 * has already opened. Reading variables always throws.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddMNPImportMutation

@StabilityInferred(parameters = 0)
object AddMNPImportMutation_VariablesAdapter : Adapter<AddMNPImportMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddMNPImportMutation {
    // This always throws, so this adapter is write-only.
    throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddMNPImportMutation) {
    writeVariables(writer, customScalarAdapters, value)
  }

  /**
   * Only customerProductID is written. The enclosing object is neither opened nor closed here.
   */
  fun AddMNPImportMutation_VariablesAdapter.writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddMNPImportMutation,
  ) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

  }
}
