/*
 * Writes the four string variables of AddPayPalMutation as JSON name-value pairs; reading is not
 * supported, so fromJson always throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddPayPalMutation

public object AddPayPalMutation_VariablesAdapter : Adapter<AddPayPalMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddPayPalMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddPayPalMutation
  ) {
    // Only pairs are written, with no beginObject or endObject, so the caller must already have
    // opened the enclosing variables object; each name must match the mutation's declared variable
    // name exactly.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

    writer.name("productServiceId")
    StringAdapter.toJson(writer, customScalarAdapters, value.productServiceId)

    writer.name("successURL")
    StringAdapter.toJson(writer, customScalarAdapters, value.successURL)

    writer.name("cancelURL")
    StringAdapter.toJson(writer, customScalarAdapters, value.cancelURL)
  }

  public fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddPayPalMutation
  ) {
    // Public entry point that adds nothing beyond calling toJson.
    toJson(writer, customScalarAdapters, value)
  }
}
