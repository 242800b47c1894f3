/*
 * Carries porting details as a GraphQL input value: a required current carrier code and an
 * optional current owner address of type DSLLineAddressInput. DSLLineOrderDataInput holds it as
 * its optional portingInformation.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Input object sent as a GraphQL variable; Optional fields are left out of the JSON when Absent.
 */
class DSLLinePortingInformationInput(
    val currentCarrierCode: String,
    val currentOwner: Optional<DSLLineAddressInput?> = Optional.Absent
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is DSLLinePortingInformationInput){
            return false
        }
        val that = (other as DSLLinePortingInformationInput)
        if (!this.currentCarrierCode.equals(that.currentCarrierCode)) return false
        // A Present owner is compared through DSLLineAddressInput.equals, field by field.
        if (this.currentOwner != that.currentOwner) return false
        return true
    }

    /**
     * For example, a carrier code hash of 2 and an owner hash of 5 give 31*2+5 = 67. An Absent
     * owner contributes Absent's fixed hash.
     */
    override fun hashCode(): Int {
        var result = this.currentCarrierCode.hashCode()
        result = 31 * result + this.currentOwner.hashCode()
        return result
    }
    override fun toString(): String {
        return StringBuilder("DSLLinePortingInformationInput(")
            .append("currentCarrierCode=").append(currentCarrierCode).append(", ")
            .append("currentOwner=").append(currentOwner)
            .append(")")
            .toString()
    }
}
