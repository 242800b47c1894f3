/*
 * Bundles installation details for a line order as a GraphQL input value. It has a required
 * contact and an optional preferred date, preferred time slot, previous tenant and taeLocation
 * string. DSLLineOrderDataInput holds it as installationInformation. Equality and hashing reach
 * into nested DSLLineContactInput values through their own equals and hashCode, so the whole
 * structure is compared by content.
 */
package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Input object sent as a GraphQL variable; Optional fields are left out of the JSON when Absent.
 */
class DSLLineInstallationInformationInput(
    val contact: DSLLineContactInput,
    val preferredDate: Optional<String?> = Optional.Absent,
    val preferredTimeSlot: Optional<TimeSlot?> = Optional.Absent,
    val previousTenant: Optional<DSLLineContactInput?> = Optional.Absent,
    val taeLocation: Optional<String?> = Optional.Absent
) {
    /**
     * Every field except contact is an Optional. Contact and previousTenant compare through
     * DSLLineContactInput.equals, so two distinct contact objects with equal fields still match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is DSLLineInstallationInformationInput){
            return false
        }
        val that = (other as DSLLineInstallationInformationInput)
        if (this.contact != that.contact) return false
        if (this.preferredDate != that.preferredDate) return false
        if (this.preferredTimeSlot != that.preferredTimeSlot) return false
        if (this.previousTenant != that.previousTenant) return false
        if (this.taeLocation != that.taeLocation) return false
        return true
    }

    /**
     * Combines the five field hashes with 31. When previousTenant is Present, its hash comes from
     * the wrapped DSLLineContactInput.hashCode.
     */
    override fun hashCode(): Int {
        var result = this.contact.hashCode()
        result = 31 * result + this.preferredDate.hashCode()
        result = 31 * result + this.preferredTimeSlot.hashCode()
        result = 31 * result + this.previousTenant.hashCode()
        result = 31 * result + this.taeLocation.hashCode()
        return result
    }
    /**
     * The nested contact and previousTenant print through their own toString, so the output
     * contains the full contact text inline.
     */
    override fun toString(): String {
        return StringBuilder("DSLLineInstallationInformationInput(")
            .append("contact=").append(contact).append(", ")
            .append("preferredDate=").append(preferredDate).append(", ")
            .append("preferredTimeSlot=").append(preferredTimeSlot).append(", ")
            .append("previousTenant=").append(previousTenant).append(", ")
            .append("taeLocation=").append(taeLocation)
            .append(")")
            .toString()
    }
}
