/*
 * Serializes the two string variables of SuccessorStartDatesQuery as named JSON fields, productID
 * first and then currentTariffID. toJson passes straight to writeVariables, and fromJson always
 * throws IllegalStateException because this adapter only goes in the input direction.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.SuccessorStartDatesQuery

object SuccessorStartDatesQuery_VariablesAdapter : Adapter<SuccessorStartDatesQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuccessorStartDatesQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuccessorStartDatesQuery) {
      writeVariables(writer, customScalarAdapters, value)
    }

    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuccessorStartDatesQuery) {
      // No beginObject is written here, so the caller must already have opened the enclosing
      // variables object before these name and value pairs are emitted.
      writer.name("productID")
      StringAdapter.toJson(writer, customScalarAdapters, value.productID)
      writer.name("currentTariffID")
      StringAdapter.toJson(writer, customScalarAdapters, value.currentTariffID)
    }
  }
