/*
 * Derives activation flags from two optional dates and an optional problem, recomputing each flag
 * on every access.
 */
package de.elnonix.flex.models.appstate.customer

import de.elnonix.flex.models.CustomDateTime

data class LineActivationState(val startDate: CustomDateTime? = null,
                               val problem: LineActivationProblem? = null,
                               val activationDate: CustomDateTime? = null) {
    val started: Boolean
        get() = startDate != null

    /**
     * With no problem, or a problem the user cannot fix, a started and unfinished activation
     * counts as in progress; only a user-fixable problem makes this false.
     */
    val inProgress: Boolean
        get() = started && !finished && problem?.isFixableByUser != true

    val finished: Boolean
        get() = activationDate != null

    val hasProblem: Boolean
        get() = problem != null
}
