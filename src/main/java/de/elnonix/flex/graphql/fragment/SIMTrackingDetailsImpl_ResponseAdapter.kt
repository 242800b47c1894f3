/*
 * Converts JSON to and from SIMTrackingDetails. The top-level adapter reads an id and a required
 * Delivery, Delivery reads an optional DeliveryState and an optional TrackingDetails, and
 * TrackingDetails reads two required strings and an optional trackingURL. Each fromJson matches
 * keys with selectName against its RESPONSE_NAMES, stores the value for the matched index until a
 * non-listed result ends the loop, and then builds the data class. !! throws when a required field
 * was never seen. Each toJson writes every key in RESPONSE_NAMES order and emits JSON null for
 * empty optional values. Nested objects use unbuffered ObjectAdapters, since nothing here rewinds.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import de.elnonix.flex.graphql.type.DeliveryState
import de.elnonix.flex.graphql.type.adapter.DeliveryState_ResponseAdapter

object SIMTrackingDetailsImpl_ResponseAdapter {

  // SIMTrackingDetails.TrackingDetails
  object TrackingDetails : Adapter<de.elnonix.flex.graphql.fragment.SIMTrackingDetails.TrackingDetails> {
    /**
     * The position of each name is the index matched in fromJson's when. Adding a field means
     * appending its name here and adding a branch with that number.
     */
    private val RESPONSE_NAMES = listOf("__typename", "stateId", "stateLabel", "trackingURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.SIMTrackingDetails.TrackingDetails {
      var __typename: String? = null
      var stateId: String? = null
      var stateLabel: String? = null
      var trackingURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> stateId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> stateLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          // trackingURL stays null when the key is absent or holds JSON null.
          3 -> trackingURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // stateId and stateLabel are required, so a response missing either one throws through !!
      // here.
      return de.elnonix.flex.graphql.fragment.SIMTrackingDetails.TrackingDetails(
        __typename = __typename!!,
        stateId = stateId!!,
        stateLabel = stateLabel!!,
        trackingURL = trackingURL
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.SIMTrackingDetails.TrackingDetails) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("stateId")
      StringAdapter.toJson(writer, customScalarAdapters, value.stateId)
      writer.name("stateLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.stateLabel)
      writer.name("trackingURL")
      // A null trackingURL is written as JSON null rather than being left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingURL)
    }
  }

  // SIMTrackingDetails.Delivery
  object Delivery : Adapter<de.elnonix.flex.graphql.fragment.SIMTrackingDetails.Delivery> {
    private val RESPONSE_NAMES = listOf("__typename", "state", "trackingDetails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.SIMTrackingDetails.Delivery {
      var __typename: String? = null
      var state: DeliveryState? = null
      var trackingDetails: de.elnonix.flex.graphql.fragment.SIMTrackingDetails.TrackingDetails? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // state goes through DeliveryState_ResponseAdapter wrapped in nullable(), so a JSON null
          // yields null without reaching the enum adapter.
          1 -> state = DeliveryState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // A JSON null here leaves trackingDetails null instead of opening a nested
          // TrackingDetails object.
          2 -> trackingDetails = ObjectAdapter(TrackingDetails, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elnonix.flex.graphql.fragment.SIMTrackingDetails.Delivery(
              __typename = __typename!!,
              state = state,
              trackingDetails = trackingDetails
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.SIMTrackingDetails.Delivery) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("state")
      // This mirrors the read, so a null state is written as JSON null.
      DeliveryState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
      writer.name("trackingDetails")
      // The same unbuffered ObjectAdapter wrapping as in fromJson keeps the read and write shapes
      // identical.
      ObjectAdapter(TrackingDetails, false).nullable().toJson(writer, customScalarAdapters, value.trackingDetails)
    }
  }

  // SIMTrackingDetails
  object SIMTrackingDetails : Adapter<de.elnonix.flex.graphql.fragment.SIMTrackingDetails> {
    private val RESPONSE_NAMES = listOf("__typename", "id", "delivery")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.SIMTrackingDetails {
      var __typename: String? = null
      var id: String? = null
      var delivery: de.elnonix.flex.graphql.fragment.SIMTrackingDetails.Delivery? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // delivery is not wrapped in nullable() and is checked with !! below, so every
          // SIMTrackingDetails built here carries a Delivery.
          2 -> delivery = ObjectAdapter(Delivery, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elnonix.flex.graphql.fragment.SIMTrackingDetails(
        __typename = __typename!!,
        id = id!!,
        delivery = delivery!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.SIMTrackingDetails) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("delivery")
      // This is written without nullable(), which matches the non-null delivery property.
      ObjectAdapter(Delivery, false).toJson(writer, customScalarAdapters, value.delivery)
    }
  }
}
