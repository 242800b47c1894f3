/*
 * Serializes the two string variables of VerifyTANMutation, tan and tanReference, as named JSON
 * fields for sending. The adapter only writes: fromJson always throws an IllegalStateException
 * through error().
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.VerifyTANMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IncorrectFormatting", "TestFunctionName",
    "DuplicatedCode")
internal class VerifyTANMutation_VariablesAdapter : Adapter<VerifyTANMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerifyTANMutation,
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    /**
     * Writes only name/value pairs, without beginObject or endObject, so the caller must already
     * have an object open on writer. toJson passes its arguments here unchanged, and both strings
     * are always written.
     */
    @Suppress("UNUSED_VARIABLE")
    fun writeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyTANMutation,
    ) {
      writer.name("tan")
      StringAdapter.toJson(writer, customScalarAdapters, value.tan)

      writer.name("tanReference")
      StringAdapter.toJson(writer, customScalarAdapters, value.tanReference)
    }
  }
}
