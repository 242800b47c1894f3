/*
 * Writes the three string variables of VerifyVoucherQuery, voucher, useCase and type, as named
 * JSON fields. The adapter only serializes: fromJson always throws an IllegalStateException
 * through error().
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.VerifyVoucherQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IncorrectFormatting", "TestFunctionName",
    "DuplicatedCode")
internal class VerifyVoucherQuery_VariablesAdapter : Adapter<VerifyVoucherQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VerifyVoucherQuery,
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    /**
     * Emits name/value pairs into an object the caller must already have opened on writer. The
     * three fields are written in a fixed order and none is skipped, because StringAdapter is used
     * for all of them.
     */
    @Suppress("UNUSED_VARIABLE")
    fun writeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VerifyVoucherQuery,
    ) {
      writer.name("voucher")
      StringAdapter.toJson(writer, customScalarAdapters, value.voucher)

      writer.name("useCase")
      StringAdapter.toJson(writer, customScalarAdapters, value.useCase)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
