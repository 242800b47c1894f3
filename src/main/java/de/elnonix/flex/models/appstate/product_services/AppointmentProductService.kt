/*
 * Pairs an appointment service id with a label; technician is a predefined entry.
 */
package de.elnonix.flex.models.appstate.product_services

import java.util.UUID

import kotlin.jvm.JvmInline

data class AppointmentProductService(
    val id: Id = Id(),
    val label:String
) {
    /**
     * A default Id draws a random UUID string, so instances built without an id differ.
     */
    @JvmInline
    value class Id(val value: String = UUID.randomUUID().toString())

    companion object {
        val technician = AppointmentProductService(Id("120"),"Technician Appointment")
    }
}
