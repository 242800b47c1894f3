/*
 * Writes the mutation's two variables, customerID and then phoneNumber, each as a non-null string
 * under its own key, without opening an object itself. Reading variables back is not supported:
 * fromJson always throws UnsupportedOperationException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.ReserveMobileNumberMutation

class ReserveMobileNumberMutation_VariablesAdapter : Adapter<ReserveMobileNumberMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReserveMobileNumberMutation {
    throw UnsupportedOperationException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReserveMobileNumberMutation
  ) {
    writer.name("customerID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerID)

    writer.name("phoneNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
  }
}
