/*
 * Serialises the DSL order-data mutation variables: lineID as a string and orderData as a nested
 * object built by DSLLineOrderDataInput_InputAdapter. Decoding from JSON always throws
 * IllegalStateException.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.UpdateDSLLineOrderDataMutation
import de.elnonix.flex.graphql.type.adapter.DSLLineOrderDataInput_InputAdapter

object UpdateDSLLineOrderDataMutation_VariablesAdapter :
    Adapter<UpdateDSLLineOrderDataMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateDSLLineOrderDataMutation = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UpdateDSLLineOrderDataMutation) {
    writer.name("lineID")
    StringAdapter.toJson(writer, customScalarAdapters, value.lineID)
    writer.name("orderData")
    // ObjectAdapter with false opens and closes the nested orderData object around the input
    // adapter's fields, without buffering.
    ObjectAdapter(DSLLineOrderDataInput_InputAdapter,
        false).toJson(writer, customScalarAdapters, value.orderData)
  }
}
