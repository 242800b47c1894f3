/*
 * Holds a line activation problem: its reason code, whether the user can fix it, and an optional
 * message.
 */
package de.elnonix.flex.models.appstate.customer

data class LineActivationProblem(
        val reason: ProblemReason,
        val isFixableByUser: Boolean,
        val message: String?
) {
    /**
     * Any string is accepted, and data-class equality on value lets a reason built from a matching
     * string equal these constants.
     */
    data class ProblemReason(val value: String) {
        companion object {
            val paymentProblem = ProblemReason("ErrStartFeePaymentProblem")
            val denied = ProblemReason("ErrDeniedByBabis")
            val invalidDslOrderData = ProblemReason("ErrInvalidDslLineOrderData")
            val dslAppointmentMissed = ProblemReason("ErrInitialDSLTechnicalAppointmentMissed")
        }
    }
}
