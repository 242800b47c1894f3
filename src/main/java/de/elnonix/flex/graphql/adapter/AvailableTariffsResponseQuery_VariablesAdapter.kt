/*
 * Writes the single variable of AvailableTariffsResponseQuery, requestID, as one name/value pair
 * into an object the caller has already opened. Parsing these variables is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AvailableTariffsResponseQuery

class AvailableTariffsResponseQuery_VariablesAdapter : Adapter<AvailableTariffsResponseQuery> {
  /**
   * Never returns normally, so the variables can only be written.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): AvailableTariffsResponseQuery = throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AvailableTariffsResponseQuery,
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  companion object {
    @JvmStatic
    fun writeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AvailableTariffsResponseQuery,
    ) {
      // requestID is a non-null String and is always written. An empty string is written as "".
      writer.name("requestID")
      StringAdapter.toJson(writer, customScalarAdapters, value.requestID)
    }
  }
}
