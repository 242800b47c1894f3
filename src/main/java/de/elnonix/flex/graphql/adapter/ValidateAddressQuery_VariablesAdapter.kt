/*
 * Writes the four address query variables, postalCode, city, street and houseNumber, as JSON
 * strings in that fixed order; decoding them is rejected.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.ValidateAddressQuery

public object ValidateAddressQuery_VariablesAdapter : Adapter<ValidateAddressQuery> {
  /**
   * Variables are only written, so reading them throws an IllegalStateException whatever the
   * reader holds.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValidateAddressQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ValidateAddressQuery,
  ) {
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("street")
    StringAdapter.toJson(writer, customScalarAdapters, value.street)
    // houseNumber goes through StringAdapter, so it is written as quoted JSON text and not as a
    // number.
    writer.name("houseNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.houseNumber)
  }
}
