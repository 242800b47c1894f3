/*
 * Turns a DailyBillsQuery into the JSON variables of its request, writing customerProductID as a
 * string. Reading variables back is not supported: fromJson always throws IllegalStateException,
 * and toJson simply hands over to writeVariables.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.DailyBillsQuery

object DailyBillsQuery_VariablesAdapter : Adapter<DailyBillsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DailyBillsQuery {
    throw IllegalStateException("Input type used in output position")}

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DailyBillsQuery) {
    writeVariables(writer, customScalarAdapters, value)}

  fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: DailyBillsQuery) {
      // Only this name/value pair is written, so the caller must already have opened the enclosing
      // JSON object and must close it afterwards.
      writer.name("customerProductID")
      StringAdapter.toJson(writer,customScalarAdapters, value.customerProductID)}
}
