package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Holds no values: every property reads as null, so all instances are equal
 * and hashCode always throws.
 */
class DSLLineAddressInput {
    /**
     * Getters without backing fields: every read returns null and nothing is stored per instance.
     */
    val city: String? get() = null

    val firstName: String? get() = null

    val lastName: String? get() = null

    val houseNumber: String? get() = null

    val postalCode: String? get() = null

    val salutation: Optional<Salutation?>? get() = null

    val street: String? get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is DSLLineAddressInput){
            return false
        }
        val that = (other as DSLLineAddressInput)
        // Kotlin's String?.equals extension is null-safe, so two nulls compare equal instead of
        // throwing.
        if (!this.city.equals(that.city)) return false
        if (!this.firstName.equals(that.firstName)) return false
        if (!this.lastName.equals(that.lastName)) return false
        if (!this.houseNumber.equals(that.houseNumber)) return false
        if (!this.postalCode.equals(that.postalCode)) return false
        // Optional is compared with !=, which also treats null on both sides as equal.
        if (this.salutation != that.salutation) return false
        if (!this.street.equals(that.street)) return false
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    /**
     * Null fields print as the text "null", e.g. "DSLLineAddressInput(city=null, firstName=null,
     * ...)".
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
