/*
 * Maps LineActivationStateInfo to and from the JSON string in a GraphQL response, matching each
 * constant by its rawValue in both directions.
 */
package de.elnonix.flex.graphql.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.LineActivationStateInfo

object LineActivationStateInfo_ResponseAdapter : Adapter<LineActivationStateInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LineActivationStateInfo {
    // The !! throws when the reader yields a null value.
    val rawValue = reader.nextString()!!
    // Linear search over all constants; a string that matches none yields UNKNOWN__ instead of an
    // error.
    return LineActivationStateInfo.values().find { it.rawValue == rawValue }
        ?: LineActivationStateInfo.UNKNOWN__
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LineActivationStateInfo
  ) {
    writer.value(`value`.rawValue)
  }
}
