package de.elnonix.flex.models.appstate.customer

import de.elnonix.flex.models.CustomDateTime

/**
 * A default instance, with every date null, reports isOutdated as false; startOfTerm and
 * nextTermination play no part in it.
 */
data class TermInformation(
        val startOfTerm: CustomDateTime? = null,
        val endOfTerm: CustomDateTime? = null,
        val nextTermination: CustomDateTime? = null,
        val lastTermination: CustomDateTime? = null
) {
    /**
     * True only when both the end of term and the last termination are known
     * and neither lies after now; evaluated anew on each access.
     */
    val isOutdated: Boolean
        get() = (endOfTerm != null && !endOfTerm.isAfterNow && // end of term has terminated the product
                lastTermination != null && !lastTermination.isAfterNow) // as well as the termination
}
