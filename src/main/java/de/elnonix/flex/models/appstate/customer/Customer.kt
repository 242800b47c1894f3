/*
 * Holds a customer's id, optional details and address, consent flags and product references, and
 * derives display texts from them. Each text property builds on fullName and differs in which
 * missing parts yield null.
 */
package de.elnonix.flex.models.appstate.customer

import java.util.UUID
import kotlinx.serialization.Serializable

data class Customer(
    val id: Id = Id(),
    val details: CustomerDetails? = null,
    val address: Address? = null,
    val isIdentified: Boolean = false,
    val hasMarketingConsent: Boolean = false,
    val customerProducts: List<CustomerProductReference> = emptyList()
) {

    /**
     * The default is a fresh random UUID string, so customers created without an id each get a
     * distinct one.
     */
    @Serializable
    @JvmInline
    value class Id(val value: String = UUID.randomUUID().toString())

    val fullName: String?
        get() = details?.let {
            "${it.firstName} ${it.lastName}"
        }

    val nameAndAddressMultiline: String?
        get() = if (fullName.isNullOrBlank() && address == null) {
            null
        } else {
            "${fullName?.let { "$it\n" }.orEmpty()}${address?.format(true).orEmpty()}"
        }

    val nameAndAddressString: String?
        get() = if (fullName != null && address != null) {
            "$fullName\n${address.format()}"
        } else {
            null
        }

    val personalDataString: String?
        get() = if (details != null && address != null) {
            listOf(
                nameAndAddressString,
                details.birthDate.toLocalizedString()
            ).joinToString("\n")

        } else {
            null
        }

}
