package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Holds no values: every property reads as null, so all instances are equal
 * and hashCode always throws.
 */
class DSLLineContactInput {
    /**
     * The Optional wrapper itself reads as null here, not Optional.Absent.
     */
    val firstName: Optional<String?>? get() = null

    val lastName: Optional<String?>? get() = null

    val phoneNumber: String? get() = null

    val salutation: Optional<Salutation?>? get() = null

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
        // phoneNumber is the only plain String here; the null-safe equals extension handles null
        // on both sides.
        if (!this.phoneNumber.equals(that.phoneNumber)) return false
        if (this.salutation != that.salutation) return false
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    /**
     * Output lists fields in declaration order, e.g. "DSLLineContactInput(firstName=null,
     * lastName=null, phoneNumber=null, salutation=null)".
     */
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
