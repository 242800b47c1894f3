/*
 * Holds a line address as a GraphQL input value made of six required strings and an optional
 * salutation. DSLLineOrderDataInput uses it as lineAddress, and DSLLinePortingInformationInput
 * uses it as currentOwner. The hand-written equals, hashCode and toString cover all seven fields,
 * so two instances with the same contents compare equal and hash alike.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Input object sent as a GraphQL variable; Optional fields are left out of the JSON when Absent.
 */
class DSLLineAddressInput(
    val city: String,
    val firstName: String,
    val lastName: String,
    val houseNumber: String,
    val postalCode: String,
    val salutation: Optional<Salutation?> = Optional.Absent,
    val street: String
) {
    /**
     * Compares by content. Identity returns true at once, and any other type returns false. After
     * that, each field must match, and the check stops at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is DSLLineAddressInput){
            return false
        }
        val that = (other as DSLLineAddressInput)
        // String fields compare exactly and case-sensitively, so "Main St" and "main st" differ.
        if (!this.city.equals(that.city)) return false
        if (!this.firstName.equals(that.firstName)) return false
        if (!this.lastName.equals(that.lastName)) return false
        if (!this.houseNumber.equals(that.houseNumber)) return false
        if (!this.postalCode.equals(that.postalCode)) return false
        // Salutation is an Optional, so an Absent salutation and one set to Present(null) count as
        // different.
        if (this.salutation != that.salutation) return false
        if (!this.street.equals(that.street)) return false
        return true
    }

    /**
     * Folds each field's hash with the multiplier 31, in constructor order, and Int overflow wraps
     * silently. For example, two field hashes of 1 and 2 alone would give 31*1+2 = 33.
     */
    override fun hashCode(): Int {
        var result = this.city.hashCode()
        result = 31 * result + this.firstName.hashCode()
        result = 31 * result + this.lastName.hashCode()
        result = 31 * result + this.houseNumber.hashCode()
        result = 31 * result + this.postalCode.hashCode()
        result = 31 * result + this.salutation.hashCode()
        result = 31 * result + this.street.hashCode()
        return result
    }
    /**
     * Renders every field, and salutation is shown through Optional's own toString rather than as
     * a bare value.
     */
    override fun toString(): String {
        return StringBuilder("DSLLineAddressInput(")
            .append("city=").append(city).append(", ")
            .append("firstName=").append(firstName).append(", ")
            .append("lastName=").append(lastName).append(", ")
            .append("houseNumber=").append(houseNumber).append(", ")
            .append("postalCode=").append(postalCode).append(", ")
            .append("salutation=").append(salutation).append(", ")
            .append("street=").append(street)
            .append(")")
            .toString()
    }
}
