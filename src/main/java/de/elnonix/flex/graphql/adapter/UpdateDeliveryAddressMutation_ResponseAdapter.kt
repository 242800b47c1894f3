/*
 * Converts the JSON response of the delivery-address update mutation to and from the
 * UpdateDeliveryAddressMutation model classes, with one adapter object for each nested result
 * type. Data reads its one root field through SimDeliveryAddressUpdate, which reads Delivery,
 * which reads an optional Address, which reads a list of DeliveryPossibility entries. At each step
 * the parent wraps the child adapter with obj() so that the child reads or writes a JSON object,
 * and adds list() or nullable() where the field is an array or may be null. Every fromJson accepts
 * fields in any order, and every toJson writes them in the order of its RESPONSE_NAMES. No adapter
 * keeps mutable state between calls.
 */
package de.elnonix.flex.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.UpdateDeliveryAddressMutation

object UpdateDeliveryAddressMutation_ResponseAdapter {
  object Address : Adapter<UpdateDeliveryAddressMutation.Address> {
    /**
     * The position of each name is the index selectName returns for it, so 0 means __typename and
     * 1 means deliveryPossibilities, matching the when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename", "deliveryPossibilities"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDeliveryAddressMutation.Address {
      var typename: String? = null
      var deliveryPossibilities: List<UpdateDeliveryAddressMutation.DeliveryPossibility>? = null

      // The loop reads fields until selectName returns an index with no branch, which ends the
      // loop. A field that never appears leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and obj() lets DeliveryPossibility read each element as an
          // object; an empty array gives an empty list.
          1 -> deliveryPossibilities =
              DeliveryPossibility.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required: !! throws NullPointerException if either name was missing from
      // the JSON.
      return UpdateDeliveryAddressMutation.Address(
        __typename = typename!!,
        deliveryPossibilities = deliveryPossibilities!!
      )
    }

    /**
     * The method writes only names and values; the caller's obj() wrapper opens and closes the
     * enclosing JSON object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDeliveryAddressMutation.Address
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("deliveryPossibilities")
      DeliveryPossibility.obj().list().toJson(writer, customScalarAdapters,
          value.deliveryPossibilities)
    }
  }

  object Data : Adapter<UpdateDeliveryAddressMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "simDeliveryAddressUpdate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDeliveryAddressMutation.Data {
      // The root field is required, so a response without simDeliveryAddressUpdate fails at the !!
      // below instead of producing a Data.
      var simDeliveryAddressUpdate: UpdateDeliveryAddressMutation.SimDeliveryAddressUpdate? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              simDeliveryAddressUpdate =
                  SimDeliveryAddressUpdate.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateDeliveryAddressMutation.Data(
        simDeliveryAddressUpdate = simDeliveryAddressUpdate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDeliveryAddressMutation.Data
    ) {
      writer.name("simDeliveryAddressUpdate")
      SimDeliveryAddressUpdate.obj().toJson(writer, customScalarAdapters,
          value.simDeliveryAddressUpdate)
    }
  }

  object Delivery : Adapter<UpdateDeliveryAddressMutation.Delivery> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename", "deliveryProvider", "address"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDeliveryAddressMutation.Delivery {
      var typename: String? = null
      var deliveryProvider: String? = null
      var address: UpdateDeliveryAddressMutation.Address? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // deliveryProvider may be JSON null or absent; both leave null, and the constructor
          // takes it without a !! check.
          1 -> deliveryProvider = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into a Kotlin null without calling Address.
          2 -> address = Address.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateDeliveryAddressMutation.Delivery(
        __typename = typename!!,
        deliveryProvider = deliveryProvider,
        address = address
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDeliveryAddressMutation.Delivery
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("deliveryProvider")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryProvider)
      writer.name("address")
      // When address is null, nullable() writes a JSON null, so the name written above always gets
      // a value.
      Address.obj().nullable().toJson(writer, customScalarAdapters, value.address)
    }
  }

  object DeliveryPossibility : Adapter<UpdateDeliveryAddressMutation.DeliveryPossibility> {
    /**
     * Six names, indices 0 to 5, one for each when branch below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename", "provider", "providerLabel", "earliestDeliveryDate", "deadline",
      "laterDeliveryDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDeliveryAddressMutation.DeliveryPossibility {
      var typename: String? = null
      var provider: String? = null
      var providerLabel: String? = null
      var earliestDeliveryDate: String? = null
      var deadline: String? = null
      var laterDeliveryDate: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> provider = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> providerLabel = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> earliestDeliveryDate = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> deadline = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> laterDeliveryDate = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All six fields are required, so an entry missing, for example, deadline throws
      // NullPointerException rather than producing a partial possibility; the date fields stay
      // plain strings.
      return UpdateDeliveryAddressMutation.DeliveryPossibility(
        __typename = typename!!,
        provider = provider!!,
        providerLabel = providerLabel!!,
        earliestDeliveryDate = earliestDeliveryDate!!,
        deadline = deadline!!,
        laterDeliveryDate = laterDeliveryDate!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDeliveryAddressMutation.DeliveryPossibility
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("provider")
      StringAdapter.toJson(writer, customScalarAdapters, value.provider)
      writer.name("providerLabel")
      StringAdapter.toJson(writer, customScalarAdapters, value.providerLabel)
      writer.name("earliestDeliveryDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.earliestDeliveryDate)
      writer.name("deadline")
      StringAdapter.toJson(writer, customScalarAdapters, value.deadline)
      writer.name("laterDeliveryDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.laterDeliveryDate)
    }
  }

  object SimDeliveryAddressUpdate : Adapter<UpdateDeliveryAddressMutation.SimDeliveryAddressUpdate>
      {
    /**
     * Unlike Delivery, this type has no nullable field: id and delivery must both be present.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename", "id", "delivery"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDeliveryAddressMutation.SimDeliveryAddressUpdate {
      var typename: String? = null
      var id: String? = null
      var delivery: UpdateDeliveryAddressMutation.Delivery? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // delivery is read without nullable(), unlike address in Delivery, and must be non-null
          // by the check below.
          2 -> delivery = Delivery.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UpdateDeliveryAddressMutation.SimDeliveryAddressUpdate(
        __typename = typename!!,
        id = id!!,
        delivery = delivery!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateDeliveryAddressMutation.SimDeliveryAddressUpdate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("delivery")
      // Delivery writes its own fields into the object that obj() opens here, nested under the
      // name written above.
      Delivery.obj().toJson(writer, customScalarAdapters, value.delivery)
    }
  }
}
