/*
 * Wraps a building type code, with two predefined values and validValues listing both.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

@JvmInline
value class BuildingType(val value: String) {
   companion object {
      val singleFamilyHome = BuildingType("EFH")
      val multiFamilyHome = BuildingType("MFH")

      val validValues = listOf(singleFamilyHome, multiFamilyHome)
   }
}
