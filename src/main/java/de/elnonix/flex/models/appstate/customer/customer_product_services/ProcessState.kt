/*
 * Tracks a process through optional start and end timestamps plus an optional problem, and derives
 * every status flag from which of these are set. Any recorded problem marks the process failed,
 * whatever its dates.
 */
package de.elnonix.flex.models.appstate.customer.customer_product_services

import de.elnonix.flex.models.CustomDateTime
import kotlin.jvm.JvmInline

public data class ProcessState(
    public val startDate: CustomDateTime? = null,
    public val endDate: CustomDateTime? = null,
    public val problem: Problem? = null,
) {
    /**
     * Example: startDate set, endDate null and no problem gives true; adding any problem, fixable
     * or not, gives false.
     */
    public fun isInProgress(): Boolean = hasStarted && !hasFinished && problem == null
    public val hasFailed: Boolean
        get() = problem != null
    public val hasFinished: Boolean
        get() = endDate != null
    public val hasStarted: Boolean
        get() = startDate != null

    public data class Problem(
        public val reason: ProblemReason,
        public val isFixable: Boolean,
    )

    @JvmInline
    public value class ProblemReason(public val value: String) {

        public companion object {
            public val paymentProblem: ProblemReason = ProblemReason("PaymentFailed")
        }
    }

    // Reason of the current problem, only if that problem can be fixed
    public val fixableProblemReason: ProblemReason?
        get() {
            // Because problem is a val, the true check smart-casts it to non-null here.
            return if (problem?.isFixable == true) {
                problem.reason
            } else null
        }
}
