/*
 * Writes the variables of the term information query, which is a single customerProductID string
 * written by writeVariables; toJson only delegates there. fromJson always throws
 * IllegalStateException, so this adapter can only serialize. Because writeVariables writes just a
 * name and value without opening an object, callers must start the enclosing JSON object first and
 * close it afterwards.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.TermInformationQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveEmptyParenthesesFromAnnotationEntry",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "PropertyName",
  "RedundantVisibilityModifier",
  "PrivatePropertyName",
  "LocalVariableName",
  "LocalVariableName",
  "LocalVariableName",
  "RedundantVisibilityModifier",
  "PrivatePropertyName",
  "RedundantVisibilityModifier",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
)
internal object TermInformationQuery_VariablesAdapter : Adapter<TermInformationQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TermInformationQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TermInformationQuery,
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TermInformationQuery,
  ) {
    writer.name("customerProductID")
    // StringAdapter writes a non-null string, so customerProductID has no null case here.
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
  }
}
