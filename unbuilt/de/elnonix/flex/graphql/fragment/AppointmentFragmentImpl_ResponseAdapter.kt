package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.type.AppointmentTimeSlot
import de.elnonix.flex.graphql.type.adapter.AppointmentTimeSlot_ResponseAdapter

object AppointmentFragmentImpl_ResponseAdapter {
  object AppointmentFragment : Adapter<de.elnonix.flex.graphql.fragment.AppointmentFragment> {
    /**
     * A name's position in this list is the number its when branch matches in fromJson, so
     * inserting or reordering a name shifts every later branch.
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
      // Each field starts null so the final check can tell which names the response supplied.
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
        // Any result outside 0..8 ends the read and builds the fragment from whatever was
        // collected so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> id = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> productServiceId = Adapters.a.fromJson(reader, customScalarAdapters)
          3 -> booked = Adapters.a.fromJson(reader, customScalarAdapters)
          4 -> ends = Adapters.f.fromJson(reader, customScalarAdapters)
          5 -> confirmed = Adapters.h.fromJson(reader, customScalarAdapters)
          6 -> date = Adapters.a.fromJson(reader, customScalarAdapters)
          7 -> timeSlot = AppointmentTimeSlot_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // Passes false, whereas BillItemFragment's ProductService, whose object is read twice,
          // passes true.
          8 -> reschedulePeriod = Adapters.b(ObjectAdapter(ReschedulePeriod,
                  false)).fromJson(reader, customScalarAdapters)
          else -> {
            // Fields marked !! are required, and a response missing any of them throws
            // NullPointerException here. ends, confirmed and reschedulePeriod may stay null.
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
      // Writes every field in RESPONSE_NAMES order, including the nullable ends, confirmed and
      // reschedulePeriod.
      writer.Z("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      writer.Z("id")
      Adapters.a.toJson(writer, customScalarAdapters, value.id)

      writer.Z("productServiceId")
      Adapters.a.toJson(writer, customScalarAdapters, value.productServiceId)

      writer.Z("booked")
      Adapters.a.toJson(writer, customScalarAdapters, value.booked)

      writer.Z("ends")
      Adapters.f.toJson(writer, customScalarAdapters, value.ends)

      writer.Z("confirmed")
      Adapters.h.toJson(writer, customScalarAdapters, value.confirmed)

      writer.Z("date")
      Adapters.a.toJson(writer, customScalarAdapters, value.date)

      writer.Z("timeSlot")
      AppointmentTimeSlot_ResponseAdapter.toJson(writer, customScalarAdapters, value.timeSlot)

      writer.Z("reschedulePeriod")
      Adapters.b(ObjectAdapter(ReschedulePeriod, false)).toJson(writer, customScalarAdapters, value.reschedulePeriod)
    }
  }

  object ReschedulePeriod : Adapter<de.elnonix.flex.graphql.fragment.AppointmentFragment.ReschedulePeriod> {
    /**
     * The same index rule as the outer list applies: these positions are the when branches in
     * ReschedulePeriod.fromJson.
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
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> executionPossibleAfter = Adapters.a.fromJson(reader, customScalarAdapters)
          2 -> executionPossibleUntil = Adapters.a.fromJson(reader, customScalarAdapters)
          3 -> orderPossibleUntil = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> {
            // All four fields are required. A missing one throws NullPointerException, which also
            // fails the enclosing AppointmentFragment read.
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
      // Mirrors fromJson by writing the four fields in RESPONSE_NAMES order.
      writer.Z("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

      writer.Z("executionPossibleAfter")
      Adapters.a.toJson(writer, customScalarAdapters, value.executionPossibleAfter)

      writer.Z("executionPossibleUntil")
      Adapters.a.toJson(writer, customScalarAdapters, value.executionPossibleUntil)

      writer.Z("orderPossibleUntil")
      Adapters.a.toJson(writer, customScalarAdapters, value.orderPossibleUntil)
    }
  }
}
