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
    // Variables are only written, so reading always throws.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddSIMMutation
  ) {
    // Both variables are always written as null.
    @Suppress("UNCHECKED_CAST")
    val adapter = StringAdapter as Adapter<String?>

    // StringAdapter is typed for non-null String, hence the cast above to pass null.
    writer.name("customerProductID")
    adapter.toJson(writer, customScalarAdapters, null)

    writer.name("simServiceID")
    adapter.toJson(writer, customScalarAdapters, null)
  }

  /**
   * Writes into an object the caller has already opened.
   */
  public fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddSIMMutation
  ) {
    toJson(writer, customScalarAdapters, value)
  }
}
