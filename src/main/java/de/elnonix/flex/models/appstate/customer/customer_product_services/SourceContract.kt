/*
 * Holds a source phone number, contract type and verification flag, each nullable.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import de.elnonix.flex.models.PhoneNumber

data class SourceContract(
    val mobileNumber: PhoneNumber?,
    val contractType: MNPContractType?,
    val isMobileNumberVerified: Boolean?,
)
