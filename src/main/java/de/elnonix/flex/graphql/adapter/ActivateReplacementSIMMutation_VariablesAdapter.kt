/*
 * Writes the single simID variable of the replacement-SIM activation mutation as a string field;
 * reading variables back is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.ActivateReplacementSIMMutation

object ActivateReplacementSIMMutation_VariablesAdapter : Adapter<ActivateReplacementSIMMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ActivateReplacementSIMMutation {
    // Thrown on every call, since this adapter only serializes variables.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActivateReplacementSIMMutation
  ) {
    writeVariables(writer, customScalarAdapters, `value`)
  }

  /**
   * toJson delegates here, and it emits only the name and value pair, leaving the enclosing JSON
   * object to the caller.
   */
  fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActivateReplacementSIMMutation
  ) {
    writer.name("simID")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.simID)
  }
}
