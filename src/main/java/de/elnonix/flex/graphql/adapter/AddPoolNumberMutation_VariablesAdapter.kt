/*
 * Writes the single customerProductID variable of AddPoolNumberMutation as a JSON name-value pair;
 * fromJson always throws, so this adapter only serializes.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddPoolNumberMutation

public object AddPoolNumberMutation_VariablesAdapter : Adapter<AddPoolNumberMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddPoolNumberMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddPoolNumberMutation
  ) {
    // The pair goes into an object the caller has already opened, because this adapter writes no
    // braces itself.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.customerProductID)
  }

  public fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddPoolNumberMutation
  ) {
    // serializeVariables just forwards to toJson.
    toJson(writer, customScalarAdapters, value)
  }
}
