package de.elnonix.flex.graphql.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.privacysandbox.ads.adservices.adid.a_2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.type.DSLLineAddressInput

@StabilityInferred(parameters = 0)
object DSLLineAddressInput_InputAdapter : Adapter<DSLLineAddressInput> {

  /**
   * Write-only adapter: this input type is only serialised, so reading always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DSLLineAddressInput {
    throw a_2.e(reader, "reader", customScalarAdapters, "customScalarAdapters",
        "Input type used in output position")
  }

  /**
   * Keys go out in this fixed order; JSON object readers do not depend on member order.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DSLLineAddressInput
  ) {
    // Every key except salutation is written on every call.
    writer.Z("city")
    Adapters.a.toJson(writer, customScalarAdapters, value.city)
    writer.Z("firstName")
    Adapters.a.toJson(writer, customScalarAdapters, value.firstName)
    writer.Z("lastName")
    Adapters.a.toJson(writer, customScalarAdapters, value.lastName)
    writer.Z("houseNumber")
    Adapters.a.toJson(writer, customScalarAdapters, value.houseNumber)
    writer.Z("postalCode")
    Adapters.a.toJson(writer, customScalarAdapters, value.postalCode)
    // An Absent salutation omits the key entirely; Present(null) still emits the key.
    if (value.salutation is Optional.Present) {
      writer.Z("salutation")
      Adapters.d(Adapters.b(Salutation_ResponseAdapter)).toJson(writer, customScalarAdapters,
          value.salutation)
    }
    writer.Z("street")
    Adapters.a.toJson(writer, customScalarAdapters, value.street)
  }
}
