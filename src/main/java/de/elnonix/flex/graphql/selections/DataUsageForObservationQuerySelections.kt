/*
 * Builds the data-usage selection for one CustomerProduct chosen by the customerProductID
 * variable, with a separate fragment for each product family. The __typename read from the
 * response picks the branch: FLEXCustomerProduct uses FLEXDataUsageSelections, FUNKCustomerProduct
 * uses FUNKDataUsageSelections, and both FNET_DSLCustomerProduct and FNET_LTECustomerProduct use
 * FNETDataUsageSelections.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import de.elnonix.flex.graphql.fragment.selections.FLEXDataUsageSelections
import de.elnonix.flex.graphql.fragment.selections.FNETDataUsageSelections
import de.elnonix.flex.graphql.fragment.selections.FUNKDataUsageSelections
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

import util.ListReader

object DataUsageForObservationQuerySelections {
    private val usageFields = listOf(
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
        CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
        CompiledFragment.Builder("FLEXCustomerProduct", listOf("FLEXCustomerProduct"))
            .selections(FLEXDataUsageSelections.selections).build(),
        CompiledFragment.Builder("FUNKCustomerProduct", listOf("FUNKCustomerProduct"))
            .selections(FUNKDataUsageSelections.selections).build(),
        CompiledFragment.Builder("FNETCustomerProduct", listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct"))
            .selections(FNETDataUsageSelections.selections).build()
    )

    /**
     * A product whose type is outside all three fragments still returns __typename and id, but no
     * usage data.
     */
    val dataUsageQuery =
        ListReader.singleFieldWithArgument(
            CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")),
            CompiledField.Builder("CustomerProduct", CustomerProduct.type.notNull()),
            usageFields
        )
}
