/*
 * Converts AppointmentFragment and its nested ReschedulePeriod between JSON and Kotlin objects.
 * Each fromJson keeps one nullable local per field and fills it as selectName matches keys against
 * RESPONSE_NAMES. It builds the data class once selectName returns an index with no branch. The
 * AppointmentFragment adapter hands the "reschedulePeriod" value to the ReschedulePeriod adapter
 * through NullableAdapter and ObjectAdapter. Each toJson writes the same keys in the same order
 * but never opens or closes the object itself, so the caller must do that.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.*
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.AppointmentTimeSlot
import de.elnonix.flex.graphql.type.adapter.AppointmentTimeSlot_ResponseAdapter

object AppointmentFragmentImpl_ResponseAdapter {
  object AppointmentFragment : Adapter<de.elnonix.flex.graphql.fragment.AppointmentFragment> {
    /**
     * Order matters here: selectName returns the position of a matched key in this list, and the
     * when branches in fromJson are numbered to match. Inserting or reordering a name without
     * renumbering the branches routes values into the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "id",
      "productServiceId",
      "booked",
      "ends",
      "confirmed",
      "date",
      "timeSlot",
      "reschedulePeriod"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.AppointmentFragment {
      // Each local starts null so fromJson can tell which keys were seen, and a key that repeats
      // overwrites the earlier value.
      var __typename: String? = null
      var id: String? = null
      var productServiceId: String? = null
      var booked: String? = null
      var ends: String? = null
      var confirmed: Boolean? = null
      var date: String? = null
      var timeSlot: AppointmentTimeSlot? = null
      var reschedulePeriod: de.elnonix.flex.graphql.fragment.AppointmentFragment.ReschedulePeriod? = null

      while (true) {
        // For example, the key "timeSlot" is at index 7, so selectName returns 7 and the value
        // goes to AppointmentTimeSlot_ResponseAdapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> productServiceId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> booked = StringAdapter.fromJson(reader, customScalarAdapters)
          // ends and confirmed use the nullable adapters, so a JSON null is accepted and they are
          // passed through below without !!.
          4 -> ends = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> confirmed = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> date = StringAdapter.fromJson(reader, customScalarAdapters)
          7 -> timeSlot = AppointmentTimeSlot_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // NullableAdapter turns a JSON null into a null reschedulePeriod; otherwise
          // ObjectAdapter reads the object with the ReschedulePeriod adapter, unbuffered since
          // that adapter never rewinds.
          8 -> reschedulePeriod = NullableAdapter(ObjectAdapter(ReschedulePeriod,
                  false)).fromJson(reader, customScalarAdapters)
          else -> {
            // Required fields are unwrapped with !!, so a response missing any of them, for
            // example with no "date" key, throws NullPointerException here instead of returning a
            // partial object.
            return de.elnonix.flex.graphql.fragment.AppointmentFragment(
              __typename = __typename!!,
              id = id!!,
              productServiceId = productServiceId!!,
              booked = booked!!,
              ends = ends,
              confirmed = confirmed,
              date = date!!,
              timeSlot = timeSlot!!,
              reschedulePeriod = reschedulePeriod
            )
          }
        }
      }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: de.elnonix.flex.graphql.fragment.AppointmentFragment
    ) {
      // Keys go out in RESPONSE_NAMES order, and a null ends or confirmed is still written as an
      // explicit null by the nullable adapters.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("productServiceId")
      StringAdapter.toJson(writer, customScalarAdapters, value.productServiceId)

      writer.name("booked")
      StringAdapter.toJson(writer, customScalarAdapters, value.booked)

      writer.name("ends")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.ends)

      writer.name("confirmed")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.confirmed)

      writer.name("date")
      StringAdapter.toJson(writer, customScalarAdapters, value.date)

      writer.name("timeSlot")
      AppointmentTimeSlot_ResponseAdapter.toJson(writer, customScalarAdapters, value.timeSlot)

      writer.name("reschedulePeriod")
      NullableAdapter(ObjectAdapter(ReschedulePeriod, false)).toJson(writer, customScalarAdapters, value.reschedulePeriod)
    }
  }

  object ReschedulePeriod : Adapter<de.elnonix.flex.graphql.fragment.AppointmentFragment.ReschedulePeriod> {
    /**
     * Indices 0 to 3 here must line up with the four branches of fromJson below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
      "executionPossibleAfter",
      "executionPossibleUntil",
      "orderPossibleUntil"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.AppointmentFragment.ReschedulePeriod {
      var __typename: String? = null
      var executionPossibleAfter: String? = null
      var executionPossibleUntil: String? = null
      var orderPossibleUntil: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> executionPossibleAfter = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> executionPossibleUntil = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> orderPossibleUntil = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> {
            // All four fields are required, so a missing one makes !! throw while the enclosing
            // AppointmentFragment is being read.
            return de.elnonix.flex.graphql.fragment.AppointmentFragment.ReschedulePeriod(
              __typename = __typename!!,
              executionPossibleAfter = executionPossibleAfter!!,
              executionPossibleUntil = executionPossibleUntil!!,
              orderPossibleUntil = orderPossibleUntil!!
            )
          }
        }
      }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: de.elnonix.flex.graphql.fragment.AppointmentFragment.ReschedulePeriod
    ) {
      // Writes only the four fields; ObjectAdapter in AppointmentFragment.toJson supplies the
      // surrounding object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("executionPossibleAfter")
      StringAdapter.toJson(writer, customScalarAdapters, value.executionPossibleAfter)

      writer.name("executionPossibleUntil")
      StringAdapter.toJson(writer, customScalarAdapters, value.executionPossibleUntil)

      writer.name("orderPossibleUntil")
      StringAdapter.toJson(writer, customScalarAdapters, value.orderPossibleUntil)
    }
  }
}
