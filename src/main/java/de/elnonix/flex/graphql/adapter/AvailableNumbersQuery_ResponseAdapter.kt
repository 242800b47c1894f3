/*
 * Reads and writes the AvailableNumbersQuery response. Its Data holds a single availableNumbers
 * list of strings, and each element is handled by StringAdapter.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AvailableNumbersQuery

// Adapter for serializing 'AvailableNumbersQuery' to/from JSON
object AvailableNumbersQuery_ResponseAdapter {
  object Data: Adapter<AvailableNumbersQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "availableNumbers",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableNumbersQuery.Data {
      var _availableNumbers: List<String>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty array yields an empty list, which passes the !! check below. Building Data
          // fails with a NullPointerException only when the response has no availableNumbers
          // field.
          0 -> _availableNumbers = ListAdapter(StringAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AvailableNumbersQuery.Data(
        availableNumbers = _availableNumbers!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvailableNumbersQuery.Data) {
      writer.name("availableNumbers")
      // Writes the list as a JSON array under the same name that fromJson looks up, so output can
      // be read back by fromJson.
      ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.availableNumbers)
    }
  }
}
