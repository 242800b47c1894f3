/*
 * Writes the customerProductID and simServiceID variables of AddSIMMutation as JSON pairs;
 * fromJson always throws, so this adapter only serializes.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddSIMMutation

public object AddSIMMutation_VariablesAdapter : Adapter<AddSIMMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddSIMMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddSIMMutation
  ) {
    // Names are written in this fixed order without braces, so the caller must already have begun
    // the enclosing object; each name must match the mutation's variable name.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

    writer.name("simServiceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.simServiceID)
  }

  public fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddSIMMutation
  ) {
    // Forwards to toJson unchanged.
    toJson(writer, customScalarAdapters, value)
  }
}
