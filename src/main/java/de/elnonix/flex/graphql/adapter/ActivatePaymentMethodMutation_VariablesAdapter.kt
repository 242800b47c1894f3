/*
 * Serializes the variables of the payment-method activation mutation, whose one variable,
 * paymentMethodID, is written as a string field.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.ActivatePaymentMethodMutation

object ActivatePaymentMethodMutation_VariablesAdapter : Adapter<ActivatePaymentMethodMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ActivatePaymentMethodMutation {
    // Variables are only written, so reading them back throws on every call.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActivatePaymentMethodMutation
  ) {
    writeVariables(writer, customScalarAdapters, `value`)
  }

  /**
   * Writes only the name and value and does not open or close a JSON object itself, so the caller
   * must do that.
   */
  fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ActivatePaymentMethodMutation
  ) {
    writer.name("paymentMethodID")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.paymentMethodID)
  }
}
