package de.elnonix.flex.models.appstate.customer.customer_product_services

import de.elnonix.flex.graphql.fragment.DeliveryPossibilityFragment
import de.elnonix.flex.models.CustomDate
import de.elnonix.flex.models.CustomDateTime

// Empty strings from the API mean that the date is not set.
fun DeliveryPossibilityFragment.toDeliveryProvider(): DeliveryProvider {
    val laterDate = laterDeliveryDate.takeIf { it.isNotEmpty() }?.let { CustomDate.parse(it) }
    val earliestDate = earliestDeliveryDate.takeIf { it.isNotEmpty() }?.let { CustomDate.parse(it) }
    // Unlike the two dates, the deadline is parsed with a time part.
    val time = deadline.takeIf { it.isNotEmpty() }?.let { CustomDateTime.parse(it) }
    return DeliveryProvider(
        DeliveryProviderID(this.provider),
        this.providerLabel,
        time, earliestDate, laterDate
    )
}
