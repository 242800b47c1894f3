/*
 * Reads and writes the response of the TAN-creation mutation. Its data is a single string field,
 * tanCreate, rather than a nested object.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.CreateTANMutation

object CreateTANMutation_ResponseAdapter {

  object Data : Adapter<CreateTANMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateTANMutation.Data {
      var tanCreate: String? = null
      while (true) {
        // Only index 0 exists, so any other result from selectName ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> tanCreate = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing tanCreate makes !! throw a NullPointerException.
      return CreateTANMutation.Data(
        tanCreate = tanCreate!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateTANMutation.Data) {
      // The value is written as a plain string with no nested object, so no obj() wrapper is
      // needed.
      writer.name("tanCreate")
      StringAdapter.toJson(writer, customScalarAdapters, value.tanCreate)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "tanCreate"
    )
  }
}
