/*
 * Reads and writes the data of a mutation whose result is one non-null string under
 * mobileNumberReserve. fromJson loops over the object's fields and keeps that string, and toJson
 * writes it back under the same key.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.ReserveMobileNumberMutation

class ReserveMobileNumberMutation_ResponseAdapter {
  object Data : Adapter<ReserveMobileNumberMutation.Data> {
    private val responseNames: List<String> = listOf("mobileNumberReserve")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReserveMobileNumberMutation.Data {
      var mobileNumberReserve: String? = null

      // The loop ends at the first selectName result other than 0, the only index this one-name
      // list has.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> mobileNumberReserve = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, !! throws NullPointerException instead of building Data.
      return ReserveMobileNumberMutation.Data(
        mobileNumberReserve = mobileNumberReserve!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ReserveMobileNumberMutation.Data
    ) {
      writer.name("mobileNumberReserve")
      StringAdapter.toJson(writer, customScalarAdapters, value.mobileNumberReserve)
    }
  }
}
