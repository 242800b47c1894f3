/*
 * Holds a person's name and a street address. The secondary constructor merges a CustomerDetails
 * name with an Address, and toAddress converts back.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import de.elnonix.flex.models.appstate.customer.Address
import de.elnonix.flex.models.appstate.customer.CustomerDetails

data class LineAddress(
    val firstName: String,
    val lastName: String,
    val street: String,
    val houseNumber: String,
    val postalCode: String,
    val city: String
) {
    constructor(customerDetails: CustomerDetails, address: Address) : this(
        customerDetails.firstName, customerDetails.lastName,
        address.street, address.houseNumber, address.postalCode, address.city
    )

    /**
     * Drops firstName and lastName, so the result holds only the four address fields.
     */
    fun toAddress() = Address(street, houseNumber, postalCode, city)
}
