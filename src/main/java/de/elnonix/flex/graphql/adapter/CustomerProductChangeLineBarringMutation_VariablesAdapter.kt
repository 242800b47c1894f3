/*
 * Writes the two variables of CustomerProductChangeLineBarringMutation, customerProductID and
 * isEnabled, as JSON names and values for the request; reading variables back is not supported and
 * throws.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.CustomerProductChangeLineBarringMutation

@StabilityInferred(parameters = 1)
class CustomerProductChangeLineBarringMutation_VariablesAdapter : Adapter<CustomerProductChangeLineBarringMutation> {
  /**
   * Emits names without opening an object, so the caller must already have a JSON object open on
   * writer before toJson runs.
   */
  fun CustomerProductChangeLineBarringMutation.writeTo(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, this.customerProductID)

    writer.name("isEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, this.isEnabled)
  }

  /**
   * Variables are only ever written, so any attempt to parse this mutation from JSON fails with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CustomerProductChangeLineBarringMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CustomerProductChangeLineBarringMutation,
  ) {
    value.writeTo(writer, customScalarAdapters)
  }
}
