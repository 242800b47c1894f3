package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Holds no values: every property reads as null, so all instances are equal
 * and hashCode always throws.
 */
class DSLLinePortingInformationInput {
    val currentCarrierCode: String? get() = null

    val currentOwner: Optional<String?>? get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is DSLLinePortingInformationInput){
            return false
        }
        val that = (other as DSLLinePortingInformationInput)
        // Null-safe String?.equals: null against null is equal, so this check passes for every
        // instance.
        if (!this.currentCarrierCode.equals(that.currentCarrierCode)) return false
        if (this.currentOwner != that.currentOwner) return false
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    /**
     * Yields "DSLLinePortingInformationInput(currentCarrierCode=null, currentOwner=null)" for
     * every instance.
     */
    override fun toString(): String {
        return StringBuilder("DSLLinePortingInformationInput(")
            .append("currentCarrierCode=").append(currentCarrierCode).append(", ")
            .append("currentOwner=").append(currentOwner)
            .append(")")
            .toString()
    }
}
