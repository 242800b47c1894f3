/*
 * Models an appointment for a product service, with its day, time slot, confirmation state and
 * optional reschedule window. Appointments are ordered by creation time.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime
import de.elnonix.flex.models.appstate.product_services.AppointmentProductService
import java.util.UUID
import kotlin.jvm.JvmInline

data class Appointment (
   val id: Id = Id(),
   val productServiceId: AppointmentProductService.Id = AppointmentProductService.technician.id,
   val createdDate: CustomDateTime,
   val endDate: CustomDateTime?,
   val confirmation: Confirmation,
   val date: CustomDate,
   val timeSlot: InstallationTimeSlot,
   val rescheduleInfo: RescheduleInfo?
): Comparable<Appointment> {

   // Defaults to a freshly generated random id
   @JvmInline
   value class Id(val value: String = UUID.randomUUID().toString())

   enum class Confirmation {
      PENDING, CONFIRMED, REJECTED;

      companion object {
         /**
          * Maps a nullable flag to a state: null gives PENDING, true gives CONFIRMED and false
          * gives REJECTED.
          */
         fun confirmed(confirmed: Boolean?): Confirmation = when (confirmed) {
            null -> PENDING
            true -> CONFIRMED
            false -> REJECTED
         }
      }
   }

   data class RescheduleInfo (
      val deadline: CustomDateTime,
      val earliestDate: CustomDate,
      val latestDate: CustomDate
   )

   /**
    * Ordering uses only createdDate, so sorting puts the earliest-created first. Two appointments
    * created at the same time compare as 0 even if other fields differ.
    */
   override fun compareTo(other: Appointment): Int =
      createdDate.compareTo(other.createdDate)

   /**
    * False when rescheduleInfo is null or its deadline is not after now.
    */
   val canBeRescheduled get() = rescheduleInfo?.deadline?.isAfterNow == true
}
