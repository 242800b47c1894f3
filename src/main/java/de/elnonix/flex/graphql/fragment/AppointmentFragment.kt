/*
 * Holds the fields of an appointment read from a GraphQL response, with an optional nested
 * reschedule window that AppointmentFragmentImpl_ResponseAdapter builds and writes.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import de.elnonix.flex.graphql.type.AppointmentTimeSlot

data class AppointmentFragment(
  val __typename: String,
  val id: String,
  val productServiceId: String,
  val booked: String,
  val ends: String?,
  val confirmed: Boolean?,
  val date: String,
  val timeSlot: AppointmentTimeSlot,
  val reschedulePeriod: ReschedulePeriod?,
) : Fragment.Data {
  data class ReschedulePeriod(
    val __typename: String,
    val executionPossibleAfter: String,
    val executionPossibleUntil: String,
    val orderPossibleUntil: String,
  )
}
