/*
 * Serializes the customerProductID variable of TariffsForObservationQuery as one named JSON string
 * field. toJson only forwards to writeVariables, while fromJson always throws
 * IllegalStateException because reading variables back is not supported.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.TariffsForObservationQuery

object TariffsForObservationQuery_VariablesAdapter : Adapter<TariffsForObservationQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffsForObservationQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffsForObservationQuery) {
      writeVariables(writer, customScalarAdapters, value)
    }

    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffsForObservationQuery) {
      // The key must match the query's declared variable name, since GraphQL resolves variables by
      // name, and the enclosing object must already be open.
      writer.name("customerProductID")
      StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    }
  }
