/*
 * Describes a location by building type, room and optional floor and notes.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

data class TAELocation(
    val buildingType: BuildingType,
    val floor: Floor?,
    val room: Room,
    val additionalInfo: String?
)
