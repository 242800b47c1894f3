/*
 * Converts JSON to and from the SIMDelivery fragment model, with one adapter object per nesting
 * level. SIMDelivery reads an id and a required Delivery. Delivery reads an optional provider
 * string and an optional Address, and Address reads a list of DeliveryPossibility entries. Each
 * fromJson matches keys against its RESPONSE_NAMES with selectName, builds the model, and throws
 * through !! if a required field never appeared. DeliveryPossibility reads __typename, rewinds and
 * passes the same object to the DeliveryPossibilityFragment adapter, which is why Address wraps it
 * in a buffered ObjectAdapter.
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
import util.ListReader

object SIMDeliveryImpl_ResponseAdapter {

  // SIMDelivery.DeliveryPossibility
  object DeliveryPossibility : Adapter<de.elnonix.flex.graphql.fragment.SIMDelivery.DeliveryPossibility> {
    /**
     * The index of each name here is the number that the when branch in fromJson matches, so 0
     * means __typename.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.SIMDelivery.DeliveryPossibility {
      var __typename: String? = null

      while (true) {
        // selectName gives the position of the next key found in RESPONSE_NAMES, and any other
        // result ends the loop. A key that appears twice overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      // rewind only works on a buffered reader, so this adapter must be wrapped as
      // ObjectAdapter(DeliveryPossibility, true), as Address does. The fragment adapter then scans
      // the whole object from its start, __typename included.
      val deliveryPossibilityFragment = DeliveryPossibilityFragmentImpl_ResponseAdapter.DeliveryPossibilityFragment.fromJson(reader, customScalarAdapters)

      // A response without __typename fails here with a NullPointerException from !!.
      return de.elnonix.flex.graphql.fragment.SIMDelivery.DeliveryPossibility(
              __typename = __typename!!,
              deliveryPossibilityFragment = deliveryPossibilityFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.SIMDelivery.DeliveryPossibility) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before the fragment, so its fields land in the same JSON object as
      // __typename, which mirrors the rewind in fromJson. The enclosing ObjectAdapter opens and
      // closes that object.
      DeliveryPossibilityFragmentImpl_ResponseAdapter.DeliveryPossibilityFragment.toJson(writer, customScalarAdapters, value.deliveryPossibilityFragment)
    }
  }

  // SIMDelivery.Address
  object Address : Adapter<de.elnonix.flex.graphql.fragment.SIMDelivery.Address> {
    private val RESPONSE_NAMES = listOf("__typename", "deliveryPossibilities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.SIMDelivery.Address {
      var __typename: String? = null
      var deliveryPossibilities: List<de.elnonix.flex.graphql.fragment.SIMDelivery.DeliveryPossibility>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each element gets a buffered ObjectAdapter so that DeliveryPossibility.fromJson can
          // rewind. The list is read through ListReader.readList but written in toJson through
          // ListAdapter.
          1 -> deliveryPossibilities = ListReader.readList(ObjectAdapter(DeliveryPossibility, true), reader, customScalarAdapters)
          else -> break
        }
      }

      // deliveryPossibilities is required, so a response that lacks the key throws at !!.
      return de.elnonix.flex.graphql.fragment.SIMDelivery.Address(
              __typename = __typename!!,
              deliveryPossibilities = deliveryPossibilities!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.SIMDelivery.Address) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("deliveryPossibilities")
      ListAdapter(ObjectAdapter(DeliveryPossibility, true)).toJson(writer, customScalarAdapters, value.deliveryPossibilities)
    }
  }

  // SIMDelivery.Delivery
  object Delivery : Adapter<de.elnonix.flex.graphql.fragment.SIMDelivery.Delivery> {
    private val RESPONSE_NAMES = listOf("__typename", "deliveryProvider", "address")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.SIMDelivery.Delivery {
      var __typename: String? = null
      var deliveryProvider: String? = null
      var address: de.elnonix.flex.graphql.fragment.SIMDelivery.Address? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> deliveryProvider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a null Address instead of calling the Address
          // adapter. An absent key also leaves address null, as it does deliveryProvider.
          2 -> address = ObjectAdapter(Address, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elnonix.flex.graphql.fragment.SIMDelivery.Delivery(
              __typename = __typename!!,
              deliveryProvider = deliveryProvider,
              address = address
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.SIMDelivery.Delivery) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("deliveryProvider")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryProvider)
      writer.name("address")
      // A null address is written as JSON null, so the key still appears in the output.
      ObjectAdapter(Address, false).nullable().toJson(writer, customScalarAdapters, value.address)
    }
  }

  // SIMDelivery
  object SIMDelivery : Adapter<de.elnonix.flex.graphql.fragment.SIMDelivery> {
    private val RESPONSE_NAMES = listOf("__typename", "id", "delivery")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): de.elnonix.flex.graphql.fragment.SIMDelivery {
      var __typename: String? = null
      var id: String? = null
      var delivery: de.elnonix.flex.graphql.fragment.SIMDelivery.Delivery? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // delivery is not wrapped in nullable(), so a JSON null goes straight to the Delivery
          // adapter rather than becoming null. A missing key throws at !! below.
          2 -> delivery = ObjectAdapter(Delivery, false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return de.elnonix.flex.graphql.fragment.SIMDelivery(
        __typename = __typename!!,
        id = id!!,
        delivery = delivery!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: de.elnonix.flex.graphql.fragment.SIMDelivery) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("delivery")
      // Written without nullable(), which matches the non-null delivery property.
      ObjectAdapter(Delivery, false).toJson(writer, customScalarAdapters, value.delivery)
    }
  }
}
