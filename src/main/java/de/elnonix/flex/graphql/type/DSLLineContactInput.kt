/*
 * Holds a contact for a line order as a GraphQL input value: a required phone number plus an
 * optional first name, last name and salutation. DSLLineInstallationInformationInput uses it both
 * for contact and for previousTenant. Content-based equals and hashCode cover all four fields.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Input object sent as a GraphQL variable; Optional fields are left out of the JSON when Absent.
 */
class DSLLineContactInput(
    val firstName: Optional<String?> = Optional.Absent,
    val lastName: Optional<String?> = Optional.Absent,
    val phoneNumber: String,
    val salutation: Optional<Salutation?> = Optional.Absent
) {
    /**
     * Three of the four fields are Optional, so only phoneNumber is compared as a plain String.
     * The others must agree both on being Absent or Present and on any value they hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is DSLLineContactInput){
            return false
        }
        val that = (other as DSLLineContactInput)
        if (this.firstName != that.firstName) return false
        if (this.lastName != that.lastName) return false
        if (!this.phoneNumber.equals(that.phoneNumber)) return false
        if (this.salutation != that.salutation) return false
        return true
    }

    /**
     * Uses the same 31-based fold over the same four fields that equals checks, so equal contacts
     * always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = this.firstName.hashCode()
        result = 31 * result + this.lastName.hashCode()
        result = 31 * result + this.phoneNumber.hashCode()
        result = 31 * result + this.salutation.hashCode()
        return result
    }
    override fun toString(): String {
        return StringBuilder("DSLLineContactInput(")
            .append("firstName=").append(firstName).append(", ")
            .append("lastName=").append(lastName).append(", ")
            .append("phoneNumber=").append(phoneNumber).append(", ")
            .append("salutation=").append(salutation)
            .append(")")
            .toString()
    }
}
