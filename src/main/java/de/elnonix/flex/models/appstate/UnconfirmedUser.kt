/*
 * Serializable value pairing a customer id with one email address.
 */
package de.elnonix.flex.models.appstate

import de.elnonix.flex.models.appstate.customer.Customer
import kotlinx.serialization.Serializable

@Serializable
data class UnconfirmedUser(val customerId: Customer.Id, val email: String)
