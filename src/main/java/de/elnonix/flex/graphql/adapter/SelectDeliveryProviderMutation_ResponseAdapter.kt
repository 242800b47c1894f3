/*
 * Reads and writes the data of a mutation whose result is a three-level tree: Data holds
 * simDeliveryProviderUpdate, which holds __typename, id, state and a delivery object, which in
 * turn holds __typename and an optional deliveryProvider. Each level has its own adapter object,
 * and a parent hands the nested JSON object to the child through obj(false), which streams it
 * without buffering since no level rewinds. Every field is required except deliveryProvider.
 * toJson walks the same tree and writes fields in the order of each responseNames list.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.SelectDeliveryProviderMutation

class SelectDeliveryProviderMutation_ResponseAdapter {
  object Data : Adapter<SelectDeliveryProviderMutation.Data> {
    private val responseNames: List<String> = listOf("simDeliveryProviderUpdate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SelectDeliveryProviderMutation.Data {
      var simDeliveryProviderUpdate: SelectDeliveryProviderMutation.SimDeliveryProviderUpdate? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          // obj(false) reads the nested object in place; nothing below it needs to read it twice.
          0 -> simDeliveryProviderUpdate =
              SimDeliveryProviderUpdate.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response lacking simDeliveryProviderUpdate makes the !! throw NullPointerException.
      return SelectDeliveryProviderMutation.Data(
        simDeliveryProviderUpdate = simDeliveryProviderUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SelectDeliveryProviderMutation.Data
    ) {
      writer.name("simDeliveryProviderUpdate")
      // Written unbuffered as well, so the nested fields appear inside their own JSON object under
      // this key.
      SimDeliveryProviderUpdate.obj(false).toJson(writer, customScalarAdapters, value.simDeliveryProviderUpdate)
    }
  }

  object SimDeliveryProviderUpdate : Adapter<SelectDeliveryProviderMutation.SimDeliveryProviderUpdate> {
    /**
     * Positions here are the indexes matched in the when below: 0 __typename, 1 id, 2 state, 3
     * delivery.
     */
    private val responseNames: List<String> = listOf("__typename", "id", "state", "delivery")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SelectDeliveryProviderMutation.SimDeliveryProviderUpdate {
      var __typename: String? = null
      var id: String? = null
      var state: String? = null
      var delivery: SelectDeliveryProviderMutation.Delivery? = null

      // Fields may arrive in any order; each selectName call returns the matching index, and any
      // other result ends the loop.
      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
          // Delivery.obj(false) reads the nested object in place without buffering, since Delivery
          // never rewinds.
          3 -> delivery = Delivery.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException if its field was missing, so all four are required;
      // for example a response lacking state fails here even when delivery was read.
      return SelectDeliveryProviderMutation.SimDeliveryProviderUpdate(
        __typename = __typename!!,
        id = id!!,
        state = state!!,
        delivery = delivery!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SelectDeliveryProviderMutation.SimDeliveryProviderUpdate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("state")
      StringAdapter.toJson(writer, customScalarAdapters, value.state)

      writer.name("delivery")
      Delivery.obj(false).toJson(writer, customScalarAdapters, value.delivery)
    }
  }

  object Delivery : Adapter<SelectDeliveryProviderMutation.Delivery> {
    /**
     * Index 0 maps to __typename and 1 to deliveryProvider in the when below.
     */
    private val responseNames: List<String> = listOf("__typename", "deliveryProvider")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SelectDeliveryProviderMutation.Delivery {
      var __typename: String? = null
      var deliveryProvider: String? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null here, so deliveryProvider stays null both
          // when the value is null and when the key is absent.
          1 -> deliveryProvider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is forced with !!; deliveryProvider is passed on as read, possibly null.
      return SelectDeliveryProviderMutation.Delivery(
        __typename = __typename!!,
        deliveryProvider = deliveryProvider
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SelectDeliveryProviderMutation.Delivery
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("deliveryProvider")
      // A null deliveryProvider is written as an explicit JSON null under its key rather than
      // leaving the key out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryProvider)
    }
  }
}
