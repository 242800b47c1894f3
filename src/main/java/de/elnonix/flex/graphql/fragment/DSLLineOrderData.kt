/*
 * Holds the typed result of a GraphQL fragment for a DSL line order as nested immutable data
 * classes that implement Apollo's Fragment.Data. Nullable properties mirror fields the response
 * may leave empty. The wrapper classes carry a __typename next to a reused address or contact
 * fragment.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import de.elnonix.flex.graphql.type.TimeSlot

data class DSLLineOrderData(
    val __typename: String,
    val orderData: OrderData?,
    val preferredDatePeriodWithPorting: PreferredDatePeriodWithPorting,
    val preferredDatePeriodWithoutPorting: PreferredDatePeriodWithoutPorting
) : Fragment.Data {
    /**
     * The isPorting flag and the nullable portingInformation are separate fields, and nothing in
     * this class ties one to the other.
     */
    data class OrderData(
        val __typename: String,
        val isPorting: Boolean,
        val lineAddress: LineAddress,
        val installationInformation: InstallationInformation,
        val portingInformation: PortingInformation?
    )

    data class LineAddress(
        val __typename: String,
        val dSLLineAddressFragment: DSLLineAddressFragment
    )

    data class InstallationInformation(
        val __typename: String,
        val contact: Contact,
        val preferredDate: String?,
        val preferredTimeSlot: TimeSlot?,
        val previousTenant: PreviousTenant?,
        val taeLocation: String?
    )

    data class Contact(
        val __typename: String,
        val dSLLineContactFragment: DSLLineContactFragment
    )

    /**
     * Uses the same DSLLineContactFragment shape as Contact, so both people are read through one
     * fragment type.
     */
    data class PreviousTenant(
        val __typename: String,
        val dSLLineContactFragment: DSLLineContactFragment
    )

    data class PortingInformation(
        val __typename: String,
        val currentCarrierCode: String,
        val currentOwner: CurrentOwner?
    )

    data class CurrentOwner(
        val __typename: String,
        val dSLLineAddressFragment: DSLLineAddressFragment
    )

    /**
     * Both period bounds are kept as raw strings, so any date parsing or ordering check happens
     * outside these classes.
     */
    data class PreferredDatePeriodWithPorting(
        val __typename: String,
        val executionPossibleAfter: String,
        val executionPossibleUntil: String
    )

    data class PreferredDatePeriodWithoutPorting(
        val __typename: String,
        val executionPossibleAfter: String,
        val executionPossibleUntil: String
    )
}
