/*
 * Writes the variables of the delivery-address mutation as JSON: toJson emits all nine values as
 * named string fields in a fixed order, from simID to additionalInfo. Every value goes through
 * StringAdapter and none through a nullable adapter. The adapter works in one direction only:
 * fromJson throws.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateDeliveryAddressMutation

object UpdateDeliveryAddressMutation_VariablesAdapter : Adapter<UpdateDeliveryAddressMutation> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateDeliveryAddressMutation
  ) {
    // No beginObject or endObject is written here, so the caller must open and close the variables
    // object around this call.
    writer.name("simID")
    StringAdapter.toJson(writer, customScalarAdapters, value.simID)

    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)

    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)

    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)

    writer.name("street")
    StringAdapter.toJson(writer, customScalarAdapters, value.street)

    writer.name("houseNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.houseNumber)

    writer.name("countryCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.countryCode)

    writer.name("additionalInfo")
    StringAdapter.toJson(writer, customScalarAdapters, value.additionalInfo)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateDeliveryAddressMutation {
    // error throws IllegalStateException, so these variables can be written into a request but
    // never read back from JSON.
    error("Input type used in output position")
  }
}
