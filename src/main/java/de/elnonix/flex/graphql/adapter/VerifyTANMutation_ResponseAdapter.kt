/*
 * Converts the JSON response of VerifyTANMutation into its Data value and back, with tanVerify as
 * the only field. fromJson reads field names with selectName and toJson writes the same field.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.VerifyTANMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IncorrectFormatting", "TestFunctionName",
    "DuplicatedCode")
internal class VerifyTANMutation_ResponseAdapter {
  object Data : Adapter<VerifyTANMutation.Data> {
    /**
     * Positions in this list are the numbers matched by the when branches in fromJson, so
     * reordering the list without changing the branches would assign values to the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "tanVerify"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerifyTANMutation.Data {
      var tanVerify: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tanVerify = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If tanVerify never appeared in the object, the local stays null and the !! throws a
      // NullPointerException, so no Data value is built.
      return VerifyTANMutation.Data(
        tanVerify = tanVerify!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyTANMutation.Data,
    ) {
      writer.name("tanVerify")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.tanVerify)
    }
  }
}
