/*
 * Writes the four string variables of AddSepaMutation, including owner and iban, as JSON pairs;
 * fromJson always throws, so the type is only ever written.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddSepaMutation

public object AddSepaMutation_VariablesAdapter : Adapter<AddSepaMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddSepaMutation {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddSepaMutation
  ) {
    // Each call writes one name followed by its value, in this fixed order, into an object the
    // caller has already opened; no braces are written here.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.customerProductID)

    writer.name("productServiceId")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.productServiceId)

    writer.name("owner")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.owner)

    writer.name("iban")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.iban)
  }

  public fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddSepaMutation
  ) {
    // serializeVariables adds nothing beyond calling toJson.
    toJson(writer, customScalarAdapters, value)
  }
}
