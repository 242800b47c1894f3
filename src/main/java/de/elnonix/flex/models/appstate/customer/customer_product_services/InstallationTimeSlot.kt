/*
 * Choices for InstallationInfo.preferredTimeSlot: MORNING, AFTERNOON or WHENEVER.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

enum class InstallationTimeSlot {
    MORNING,
    AFTERNOON,
    WHENEVER
}
