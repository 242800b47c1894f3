/*
 * Converts DeliveryDetailsForObservation and its nested Delivery, Address and DeliveryPossibility
 * types to and from JSON, with one Adapter object per type. Reading goes top-down: the outer
 * adapter reads id and delivery, Delivery reads address, and Address reads a list of
 * possibilities. Each DeliveryPossibility then rewinds its object so that
 * DeliveryPossibilityFragmentImpl_ResponseAdapter can read the fragment fields from it. Each
 * fromJson gathers fields into nullable locals through a selectName loop and then builds the data
 * class, while each toJson writes the fields back by name in a fixed order.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

/**
 * GraphQLFragment: DeliveryDetailsForObservation
 * 
 * Forms: 
 *   - [de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Address]
 *   - [de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Delivery]
 *   - [de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.DeliveryPossibility]
 */
object DeliveryDetailsForObservationImpl_ResponseAdapter {
  /**
   * @return
   *     [de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Address]
   */
  object Address : Adapter<de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Address> {
    /**
     * Positions here are the indexes selectName returns, so they must match the when branches in
     * fromJson: "__typename" is 0 and "deliveryPossibilities" is 1.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "deliveryPossibilities",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Address {
      // Locals start as null so that a field absent from the JSON can still be detected after the
      // loop.
      var __typename: String? = null
      var deliveryPossibilities: List<de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.DeliveryPossibility>? = null
      while (true) {
        // selectName maps the next key to its index in RESPONSE_NAMES; for
        // {"__typename":"Address","deliveryPossibilities":[]} it yields 0, then 1, and any other
        // result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // The element ObjectAdapter is created with its buffered flag set to true, which the
          // rewind in DeliveryPossibility.fromJson depends on to read each element twice.
          1 -> deliveryPossibilities =
              ListAdapter(ObjectAdapter(DeliveryPossibility, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If a required field is missing from the JSON, the !! throws a NullPointerException instead
      // of producing a partly filled object; an empty list is accepted.
      return de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Address(
        __typename = __typename!!,
        deliveryPossibilities = deliveryPossibilities!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Address,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("deliveryPossibilities")
      ListAdapter(ObjectAdapter(DeliveryPossibility, true)).toJson(writer, customScalarAdapters, value.deliveryPossibilities)
    }
  }

  /**
   * @return
   *     [de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Delivery]
   */
  object Delivery : Adapter<de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Delivery> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "deliveryProvider",
      "address",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Delivery {
      var __typename: String? = null
      var deliveryProvider: String? = null
      var address: de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Address? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // deliveryProvider and address are nullable in the model, so unlike __typename they take
          // no !! check and stay null when absent or null.
          1 -> deliveryProvider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() wraps the Address adapter so that a JSON null becomes a Kotlin null;
          // Address.fromJson never calls rewind, so this ObjectAdapter is built with its buffered
          // flag set to false.
          2 -> address = ObjectAdapter(Address, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Delivery(
        __typename = __typename!!,
        deliveryProvider = deliveryProvider,
        address = address
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Delivery,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("deliveryProvider")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryProvider)
      writer.name("address")
      ObjectAdapter(Address, false).nullable().toJson(writer, customScalarAdapters, value.address)
    }
  }

  /**
   * @return
   *     [de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.DeliveryPossibility]
   */
  object DeliveryPossibility : Adapter<de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.DeliveryPossibility> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.DeliveryPossibility {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Once __typename is read, rewind moves the reader back to the start of the current object
      // so the fragment adapter can read it again from its first key; without this step, the
      // fragment would start where the loop stopped and miss its fields.
      reader.rewind()
      // The fragment adapter reads its six fields from the same JSON object, so the fragment data
      // sits flat beside __typename rather than under its own key.
      val deliveryPossibilityFragment = DeliveryPossibilityFragmentImpl_ResponseAdapter.DeliveryPossibilityFragment.fromJson(reader, customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.DeliveryPossibility(
        __typename = __typename!!,
        deliveryPossibilityFragment = deliveryPossibilityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.DeliveryPossibility,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the current object without a key of their own,
      // which mirrors the flat layout that fromJson reads.
      DeliveryPossibilityFragmentImpl_ResponseAdapter.DeliveryPossibilityFragment.toJson(writer, customScalarAdapters, value.deliveryPossibilityFragment)
    }
  }

  /**
   * @return
   *     [de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation]
   */
  object DeliveryDetailsForObservation : Adapter<de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation {
      var __typename: String? = null
      var id: String? = null
      var delivery: de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation.Delivery? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike address in Delivery, delivery is not wrapped in nullable() and is checked with
          // !! below, so the object must be present.
          2 -> delivery = ObjectAdapter(Delivery, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation(
        __typename = __typename!!,
        id = id!!,
        delivery = delivery!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("delivery")
      ObjectAdapter(Delivery, false).toJson(writer, customScalarAdapters, value.delivery)
    }

    /**
     * This list is declared after the methods but is initialized with the object, before fromJson
     * can run; its order sets the indexes 0 to 2 used in the when.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "delivery",
    )
  }
}
