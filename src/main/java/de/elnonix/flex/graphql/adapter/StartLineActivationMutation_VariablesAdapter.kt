/*
 * Writes the variables of StartLineActivationMutation as a JSON request object. It works in one
 * direction only: fromJson always throws, because variables are only ever sent and never read
 * back.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import de.elnonix.flex.graphql.StartLineActivationMutation

class StartLineActivationMutation_VariablesAdapter: Adapter<StartLineActivationMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StartLineActivationMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: StartLineActivationMutation) {
    // customerProductID is always written first.
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    // An absent refundID leaves the key out entirely, while Optional.Present(null) writes an
    // explicit JSON null through NullableStringAdapter.present().
    if (value.refundID is Optional.Present) {
      writer.name("refundID")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.refundID)
    }
  }
}
