package de.elnonix.flex.models.appstate

import de.elnonix.flex.models.CustomDate

/**
 * SEPA information about the customer.
 *
 * @param dunningStatus the dunning status
 * @param earliestExpectedCollectionDate the earliest expected collection date
 */
data class SepaInfo(
    val dunningStatus: DunningStatus,
    val earliestExpectedCollectionDate: CustomDate?,
)
