/*
 * Converts HardwareFragment values to and from JSON, with one adapter for the fragment and one for
 * each nested object: productServiceInfo and delivery, and below delivery its address, that
 * address's deliveryPossibilities, and trackingDetails. Each reader loops over selectName with a
 * fixed list of field names and keeps matches in local nullable variables. It builds the model
 * once the object ends, so fields may arrive in any order. Each writer emits name/value pairs in
 * list order. ProductServiceInfo and DeliveryPossibility read only __typename, rewind, and give
 * the same object to another fragment adapter, so their callers wrap them in a buffered
 * ObjectAdapter.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

import de.elnonix.flex.graphql.type.DeliveryState
import de.elnonix.flex.graphql.type.adapter.DeliveryState_ResponseAdapter

import util.ListReader

class HardwareFragmentImpl_ResponseAdapter {

  /**
   * Adapter for the whole fragment. Its toJson and fromJson only forward to the companion's
   * writeFragment and readFragment, which other code can also call without an instance.
   */
  class HardwareFragment : Adapter<de.elnonix.flex.graphql.fragment.HardwareFragment> {

    companion object {

      const val NAMES_INDEX: Int = 0

      /**
       * A name's position here is the number selectName returns and the when branches in
       * readFragment test, for example "state" is 2. Reordering or inserting a name must be
       * mirrored in those branches.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "state", "ordered",
          "orderInitiated", "paymentPending", "paymentSuccessful", "productServiceInfo", "delivery")

      /**
       * Writes only name/value pairs, in the same order as RESPONSE_NAMES, and leaves opening and
       * closing the enclosing object to the caller. The nullable ordered and paymentSuccessful are
       * written as JSON null when absent.
       */
      fun writeFragment(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: de.elnonix.flex.graphql.fragment.HardwareFragment
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("state")
        StringAdapter.toJson(writer, customScalarAdapters, value.state)
        writer.name("ordered")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.ordered)
        writer.name("orderInitiated")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.orderInitiated)
        writer.name("paymentPending")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.paymentPending)
        writer.name("paymentSuccessful")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.paymentSuccessful)
        writer.name("productServiceInfo")
        // The buffered flag is true here, as in readFragment for the same field, because
        // ProductServiceInfo's reader rewinds over its object. Delivery below uses false.
        ObjectAdapter(ProductServiceInfo, true).toJson(writer, customScalarAdapters,
            value.productServiceInfo)
        writer.name("delivery")
        ObjectAdapter(Delivery, false).toJson(writer, customScalarAdapters, value.delivery)
      }

      /**
       * selectName matches by name, so the order of fields does not matter: for example, "id"
       * arriving first yields 1 and fills id. A repeated name overwrites the earlier value. The
       * loop ends on any result outside 0..8, which selectName returns once the object has no more
       * names; names not in the list are skipped by the reader.
       */
      fun readFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          de.elnonix.flex.graphql.fragment.HardwareFragment {
        // All start as null so the constructor call below can tell which fields were never seen.
        var typename: String? = null
        var id: String? = null
        var state: String? = null
        var ordered: String? = null
        var orderInitiated: Boolean? = null
        var paymentPending: Boolean? = null
        var paymentSuccessful: Boolean? = null
        var productServiceInfo: de.elnonix.flex.graphql.fragment.HardwareFragment.ProductServiceInfo? = null
        var delivery: de.elnonix.flex.graphql.fragment.HardwareFragment.Delivery? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
            3 -> ordered = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            4 -> orderInitiated = BooleanAdapter.fromJson(reader, customScalarAdapters)
            5 -> paymentPending = BooleanAdapter.fromJson(reader, customScalarAdapters)
            6 -> paymentSuccessful = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            7 -> productServiceInfo = ObjectAdapter(HardwareFragmentImpl_ResponseAdapter.ProductServiceInfo, true).fromJson(reader, customScalarAdapters)
            8 -> delivery = ObjectAdapter(HardwareFragmentImpl_ResponseAdapter.Delivery, false).fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Each !! throws NullPointerException if that required field was never read, for example a
        // response without "delivery". Only ordered and paymentSuccessful may stay null.
        return de.elnonix.flex.graphql.fragment.HardwareFragment(
          __typename = typename!!,
          id = id!!,
          state = state!!,
          ordered = ordered,
          orderInitiated = orderInitiated!!,
          paymentPending = paymentPending!!,
          paymentSuccessful = paymentSuccessful,
          productServiceInfo = productServiceInfo!!,
          delivery = delivery!!
        )
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.HardwareFragment
    ) {
      writeFragment(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.HardwareFragment = readFragment(reader,
        customScalarAdapters)
  }

  /**
   * Handles the productServiceInfo object, whose model holds its own __typename plus a
   * ProductServiceFragment built from the very same JSON fields.
   */
  object ProductServiceInfo : Adapter<de.elnonix.flex.graphql.fragment.HardwareFragment.ProductServiceInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.HardwareFragment.ProductServiceInfo {
      var __typename: String? = null

      while(true) {
        // Only __typename is selected on this first pass. The reader skips the other names until
        // the object ends; the fragment adapter then reads them after the rewind.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      val productServiceFragment =
          ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws if the object had no __typename.
      return de.elnonix.flex.graphql.fragment.HardwareFragment.ProductServiceInfo(
        __typename = __typename!!,
        productServiceFragment = productServiceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.HardwareFragment.ProductServiceInfo
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name precedes this call, so whatever the fragment adapter writes lands in the
      // same object as __typename, mirroring how fromJson reads both from one object.
      ProductServiceFragmentImpl_ResponseAdapter.ProductServiceFragment.toJson(writer, customScalarAdapters, value.productServiceFragment)
    }
  }

  /**
   * Handles the delivery object. Apart from __typename, every field is nullable, and address,
   * state and trackingDetails go through nullable() wrappers so a JSON null is accepted and
   * written back as null.
   */
  object Delivery : Adapter<de.elnonix.flex.graphql.fragment.HardwareFragment.Delivery> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "address", "deliveryProvider", "state",
        "trackingDetails")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.HardwareFragment.Delivery {
      var __typename: String? = null
      var address: de.elnonix.flex.graphql.fragment.HardwareFragment.Address? = null
      var deliveryProvider: String? = null
      var state: DeliveryState? = null
      var trackingDetails: de.elnonix.flex.graphql.fragment.HardwareFragment.TrackingDetails? = null

      while(true) {
        // For example, {"__typename":"D","state":null} yields 0 then 3, leaving address,
        // deliveryProvider and trackingDetails null. Only a missing __typename makes the build
        // below throw.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> address = ObjectAdapter(HardwareFragmentImpl_ResponseAdapter.Address, false).nullable().fromJson(reader, customScalarAdapters)
          2 -> deliveryProvider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> state = de.elnonix.flex.graphql.type.adapter.DeliveryState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          4 -> trackingDetails = ObjectAdapter(HardwareFragmentImpl_ResponseAdapter.TrackingDetails, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.HardwareFragment.Delivery(
        __typename = __typename!!,
        address = address,
        deliveryProvider = deliveryProvider,
        state = state,
        trackingDetails = trackingDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.HardwareFragment.Delivery
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("address")
      ObjectAdapter(Address, false).nullable().toJson(writer, customScalarAdapters, value.address)
      writer.name("deliveryProvider")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryProvider)
      writer.name("state")
      de.elnonix.flex.graphql.type.adapter.DeliveryState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.state)
      writer.name("trackingDetails")
      ObjectAdapter(TrackingDetails, false).nullable().toJson(writer, customScalarAdapters, value.trackingDetails)
    }
  }

  /**
   * Handles an address whose deliveryPossibilities list is required. A missing list makes the !!
   * below throw, and each element uses the buffered DeliveryPossibility adapter because that
   * adapter rewinds.
   */
  object Address : Adapter<de.elnonix.flex.graphql.fragment.HardwareFragment.Address> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "deliveryPossibilities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.HardwareFragment.Address {
      var __typename: String? = null
      var deliveryPossibilities: List<de.elnonix.flex.graphql.fragment.HardwareFragment.DeliveryPossibility>? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Elements are read through ListReader.readList with the same buffered element adapter
          // that toJson wraps in ListAdapter.
          1 -> deliveryPossibilities = ListReader.readList(ObjectAdapter(HardwareFragmentImpl_ResponseAdapter.DeliveryPossibility, true), reader, customScalarAdapters)
          else -> break
        }
      }
      return de.elnonix.flex.graphql.fragment.HardwareFragment.Address(
        __typename = __typename!!,
        deliveryPossibilities = deliveryPossibilities!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.HardwareFragment.Address
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("deliveryPossibilities")
      ListAdapter(ObjectAdapter(DeliveryPossibility, true)).toJson(writer, customScalarAdapters, value.deliveryPossibilities)
    }
  }

  /**
   * Handles trackingDetails: stateId and stateLabel are required strings, and trackingURL may be
   * null.
   */
  object TrackingDetails : Adapter<de.elnonix.flex.graphql.fragment.HardwareFragment.TrackingDetails> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "stateId", "stateLabel", "trackingURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.HardwareFragment.TrackingDetails {
      var __typename: String? = null
      var stateId: String? = null
      var stateLabel: String? = null
      var trackingURL: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> stateId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> stateLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> trackingURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! calls throw when __typename, stateId or stateLabel was missing from the object.
      return de.elnonix.flex.graphql.fragment.HardwareFragment.TrackingDetails(
        __typename = __typename!!,
        stateId = stateId!!,
        stateLabel = stateLabel!!,
        trackingURL = trackingURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.HardwareFragment.TrackingDetails
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("stateId")
      StringAdapter.toJson(writer, customScalarAdapters, value.stateId)
      writer.name("stateLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.stateLabel)
      writer.name("trackingURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.trackingURL)
    }
  }

  /**
   * Uses the same two-pass reading as ProductServiceInfo: __typename first, then the whole object
   * again through DeliveryPossibilityFragmentImpl_ResponseAdapter after the rewind.
   */
  object DeliveryPossibility : Adapter<de.elnonix.flex.graphql.fragment.HardwareFragment.DeliveryPossibility> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.HardwareFragment.DeliveryPossibility {
      var __typename: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again
      reader.rewind()
      val deliveryPossibilityFragment =
          DeliveryPossibilityFragmentImpl_ResponseAdapter.DeliveryPossibilityFragment.fromJson(reader,
          customScalarAdapters)
      return de.elnonix.flex.graphql.fragment.HardwareFragment.DeliveryPossibility(
        __typename = __typename!!,
        deliveryPossibilityFragment = deliveryPossibilityFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: de.elnonix.flex.graphql.fragment.HardwareFragment.DeliveryPossibility
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the current object, since no name precedes them.
      DeliveryPossibilityFragmentImpl_ResponseAdapter.DeliveryPossibilityFragment.toJson(writer,
          customScalarAdapters, value.deliveryPossibilityFragment)
    }
  }
}
