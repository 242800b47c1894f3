/*
 * Writes the single productID variable of TariffProductServicesQuery as a named JSON string field.
 * toJson only forwards to writeVariables, while fromJson always throws IllegalStateException
 * because this adapter is only used for sending variables.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.TariffProductServicesQuery

object TariffProductServicesQuery_VariablesAdapter : Adapter<TariffProductServicesQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffProductServicesQuery {
      throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffProductServicesQuery) {
      writeVariables(writer, customScalarAdapters, value)
    }

    fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffProductServicesQuery) {
      // No object is opened here; the caller must already be inside the variables object when this
      // name is written.
      writer.name("productID")
      StringAdapter.toJson(writer, customScalarAdapters, value.productID)
    }
  }
