/*
 * Serialises the variables of the customer-details update mutation as JSON name/value pairs. The
 * mutation is never read back from JSON, so fromJson always throws IllegalStateException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateCustomerDetailsMutation

object UpdateCustomerDetailsMutation_VariablesAdapter :
    Adapter<UpdateCustomerDetailsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateCustomerDetailsMutation = throw
      IllegalStateException("Input type used in output position")

  /**
   * Each variable is written as a plain string under its own name; for example, value.email goes
   * under "email". The caller owns the beginObject and endObject calls around these four pairs.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateCustomerDetailsMutation) {
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("dateOfBirth")
    StringAdapter.toJson(writer, customScalarAdapters, value.dateOfBirth)
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
  }
}
