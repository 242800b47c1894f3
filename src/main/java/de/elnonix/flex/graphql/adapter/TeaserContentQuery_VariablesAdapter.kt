/*
 * Writes the variables of the teaser content query, which is a single productID string written by
 * writeVariables; toJson only delegates there. Because writeVariables writes just a name and value
 * without opening an object, the caller must start the enclosing JSON object first and close it
 * afterwards.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.TeaserContentQuery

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
internal object TeaserContentQuery_VariablesAdapter : Adapter<TeaserContentQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeaserContentQuery {
    // Any attempt to read this query from JSON fails here, so the adapter can only serialize.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TeaserContentQuery,
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TeaserContentQuery,
  ) {
    // StringAdapter takes a non-null productID, so there is no null case to write.
    writer.name("productID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productID)
  }
}
