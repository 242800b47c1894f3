/*
 * Writes the one variable of CitiesAndStreetsForPostalCodeQuery, postalCode, as a name/value pair.
 * The caller must already have opened the JSON object. fromJson cannot read variables back and
 * throws instead.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.CitiesAndStreetsForPostalCodeQuery

class CitiesAndStreetsForPostalCodeQuery_VariablesAdapter :
    Adapter<CitiesAndStreetsForPostalCodeQuery> {
  /**
   * Never returns normally, so these variables are write-only and parsing them always ends in the
   * thrown error.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CitiesAndStreetsForPostalCodeQuery = throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CitiesAndStreetsForPostalCodeQuery,
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    @JvmStatic
    fun writeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CitiesAndStreetsForPostalCodeQuery,
    ) {
      // The key name must be written before the value. postalCode is a non-null String, passed
      // through unchanged, so "" is written as "".
      writer.name("postalCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    }
  }
}
