/*
 * Forms the top-level input value for a DSL line order, joining installation information, the line
 * address, optional porting information and an isPorting flag. Its equals, hashCode and toString
 * delegate to the nested input classes. Comparing two orders therefore walks the whole tree of
 * contact, address and porting values.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Input object sent as a GraphQL variable; Optional fields are left out of the JSON when Absent.
 */
class DSLLineOrderDataInput(
    val installationInformation: DSLLineInstallationInformationInput,
    val lineAddress: DSLLineAddressInput,
    val portingInformation: Optional<DSLLinePortingInformationInput?> = Optional.Absent,
    val isPorting: Boolean
) {
    /**
     * Checks the fields in a different order from the constructor, with isPorting second. The
     * order does not affect the result, only how soon a mismatch ends the check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is DSLLineOrderDataInput){
            return false
        }
        val that = (other as DSLLineOrderDataInput)
        if (this.installationInformation != that.installationInformation) return false
        // isPorting is a plain Boolean, and nothing here ties its value to portingInformation
        // being Present.
        if (!this.isPorting.equals(that.isPorting)) return false
        if (this.lineAddress != that.lineAddress) return false
        if (this.portingInformation != that.portingInformation) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.installationInformation.hashCode()
        result = 31 * result + this.lineAddress.hashCode()
        result = 31 * result + this.portingInformation.hashCode()
        result = 31 * result + this.isPorting.hashCode()
        return result
    }
    /**
     * Prints isPorting second, matching equals rather than the constructor order.
     */
    override fun toString(): String {
        return StringBuilder("DSLLineOrderDataInput(")
            .append("installationInformation=").append(installationInformation).append(", ")
            .append("isPorting=").append(isPorting).append(", ")
            .append("lineAddress=").append(lineAddress).append(", ")
            .append("portingInformation=").append(portingInformation)
            .append(")")
            .toString()
    }
}
