/*
 * Writes the single string variable customerProductID of VoucherRefundsForObservationQuery as a
 * named JSON field. The adapter only writes: fromJson always throws an IllegalStateException
 * through error().
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.VoucherRefundsForObservationQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IncorrectFormatting", "TestFunctionName",
    "DuplicatedCode")
internal class VoucherRefundsForObservationQuery_VariablesAdapter : Adapter<VoucherRefundsForObservationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoucherRefundsForObservationQuery,
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    /**
     * Adds the name/value pair to an object the caller must already have opened, since no
     * beginObject or endObject is written here. toJson passes its arguments straight through.
     */
    @Suppress("UNUSED_VARIABLE")
    fun writeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: VoucherRefundsForObservationQuery,
    ) {
      writer.name("customerProductID")
      StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    }
  }
}
