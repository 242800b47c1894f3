/*
 * Writes the two variables of the custom-label mutation as string pairs, customerProductID first
 * and then label. Reading variables from JSON is not supported and throws IllegalStateException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateCustomerProductLabelMutation

object UpdateCustomerProductLabelMutation_VariablesAdapter :
    Adapter<UpdateCustomerProductLabelMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateCustomerProductLabelMutation = throw
      IllegalStateException("Input type used in output position")

  /**
   * Both values go through the non-null StringAdapter. The caller must have opened the surrounding
   * JSON object before this runs.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateCustomerProductLabelMutation) {
    writer.name("customerProductID")
    StringAdapter.toJson(writer, customScalarAdapters, value.customerProductID)
    writer.name("label")
    StringAdapter.toJson(writer, customScalarAdapters, value.label)
  }
}
