/*
 * Writes the four AddAppointmentMutation variables as JSON name/value pairs and refuses to read
 * them back. toJson hands everything to writeVariables, which writes into whatever object the
 * writer already has open. It calls neither beginObject nor endObject, so the caller must open and
 * close the enclosing object.
 */
package de.elnonix.flex.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.AddAppointmentMutation
import de.elnonix.flex.graphql.type.adapter.AppointmentTimeSlot_ResponseAdapter

@StabilityInferred(parameters = 0)
object AddAppointmentMutation_VariablesAdapter : Adapter<AddAppointmentMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddAppointmentMutation {
    // This always throws, so the adapter can only serialize and any attempt to parse variables
    // fails immediately.
    throw AdapterErrors.inputTypeInOutputPosition(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddAppointmentMutation) {
    writeVariables(writer, customScalarAdapters, value)
  }

  fun AddAppointmentMutation_VariablesAdapter.writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddAppointmentMutation,
  ) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)

    writer.name("productServiceID")
    StringAdapter.toJson(writer, customScalarAdapters, value.productServiceID)

    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)

    writer.name("timeSlot")
    // timeSlot is the only variable written through AppointmentTimeSlot_ResponseAdapter rather
    // than StringAdapter.
    AppointmentTimeSlot_ResponseAdapter.toJson(writer, customScalarAdapters, value.timeSlot)

  }
}
