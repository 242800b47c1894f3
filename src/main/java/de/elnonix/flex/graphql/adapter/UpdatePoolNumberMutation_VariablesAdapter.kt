/*
 * Writes the two mutation variables, phoneNumber then poolNumberID, as JSON strings; this adapter
 * is only used for writing.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdatePoolNumberMutation

public object UpdatePoolNumberMutation_VariablesAdapter : Adapter<UpdatePoolNumberMutation> {
  /**
   * Variables are never read back, so decoding is rejected with an IllegalStateException whatever
   * the reader holds.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePoolNumberMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdatePoolNumberMutation,
  ) {
    // Each name call has to come before its value, so that the writer has a key to attach the
    // string to.
    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    writer.name("poolNumberID")
    StringAdapter.toJson(writer, customScalarAdapters, value.poolNumberID)
  }
}
