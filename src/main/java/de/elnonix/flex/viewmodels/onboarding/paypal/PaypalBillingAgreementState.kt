/*
 * Holds a loading flag and an optional error as a value, with equality and hashing built from both
 * fields.
 */
package de.elnonix.flex.viewmodels.onboarding.paypal

class PaypalBillingAgreementState(val error: Exception?, val isLoading: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaypalBillingAgreementState) return false
        if (isLoading != other.isLoading) return false
        // Exceptions compare by identity unless their class overrides equals, so two states
        // holding separate but alike errors are unequal.
        if (error != other.error) return false
        return true
    }

    override fun hashCode(): Int {
        // A null error adds 0, so loading with no error hashes to 1231*31 = 38161.
        val result = isLoading.hashCode() * 31
        return result + (error?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "PaypalBillingAgreementState(isLoading=$isLoading, error=$error)"

    companion object {

        /** Returns a copy of [state] that keeps its error but is no longer loading. */
        @JvmStatic
        fun stopLoading(state: PaypalBillingAgreementState) =
            PaypalBillingAgreementState(state.error, false)
    }
}
