package de.elnonix.flex.graphql.type

import com.apollographql.apollo3.api.Optional

/**
 * Holds no values: every property reads as null, so all instances are equal
 * and hashCode always throws.
 */
class DSLLineInstallationInformationInput {
    /**
     * Reads as null, so the nested DSLLineContactInput is never reached through this property.
     */
    val contact: DSLLineContactInput? get() = null

    val preferredDate: Optional<LocalDate?>? get() = null

    val preferredTimeSlot: Optional<AppointmentTimeSlot?>? get() = null

    val previousTenant: Optional<String?>? get() = null

    val taeLocation: Optional<TaeLocationType?>? get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is DSLLineInstallationInformationInput){
            return false
        }
        val that = (other as DSLLineInstallationInformationInput)
        // Each comparison is null against null, so every pair of instances passes all five checks.
        if (this.contact != that.contact) return false
        if (this.preferredDate != that.preferredDate) return false
        if (this.preferredTimeSlot != that.preferredTimeSlot) return false
        if (this.previousTenant != that.previousTenant) return false
        if (this.taeLocation != that.taeLocation) return false
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    /**
     * Since contact reads as null, output is "contact=null", not a nested DSLLineContactInput(...)
     * text.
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
