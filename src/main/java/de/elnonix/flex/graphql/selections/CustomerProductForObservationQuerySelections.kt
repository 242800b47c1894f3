/*
 * Describes, as Apollo compiled selections, which fields a query for one CustomerProduct reads, so
 * that the response can be parsed against it. The tree is built from the bottom up: type-specific
 * sub-lists feed the fragments in selections, which sits under the single root field, and
 * getRootSelections hands out that root. Every list is built once, when the object is first used.
 * Kotlin runs object property initializers in source order, so each list must stay declared before
 * the list that embeds it, or it would still be null when read.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import de.elnonix.flex.graphql.fragment.selections.LineActivationFragmentSelections
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLInt
import de.elnonix.flex.graphql.type.GraphQLString

@StabilityInferred(parameters = 1)
object CustomerProductForObservationQuerySelections {
    /**
     * Reached only through the FNETCustomerProduct fragment below. Although its inner fragment
     * lists four possible types, only FNET_DSL and FNET_LTE products get hasBarredLine and the
     * line activation fields from here.
     */
    private val customerProductSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                    name = "hasBarredLine",
                    type = CompiledNotNullType(GraphQLBoolean.type)
            ).build(),
            CompiledFragment.Builder(
                    "CustomerProduct",
                    listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct", "FLEXCustomerProduct", "FUNKCustomerProduct")
            )
                    .selections(LineActivationFragmentSelections.lineActivationSelections)
                    .build(),
    )

    /**
     * Adds only the shared line activation fields for FUNK products; their hasBarredLine comes
     * from mobileSelections instead.
     */
    private val funkSelections = listOf<CompiledSelection>(
            CompiledFragment.Builder(
                    "CustomerProduct",
                    listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct", "FLEXCustomerProduct", "FUNKCustomerProduct")
            )
                    .selections(LineActivationFragmentSelections.lineActivationSelections)
                    .build(),
    )

    /**
     * Applies to FLEX and FUNK products. A FUNK product matches both this fragment and the FUNK
     * fragment, so it gets remainingPause, hasBarredLine and the line activation fields, while a
     * FLEX product gets only remainingPause and hasBarredLine.
     */
    private val mobileSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                    name = "remainingPause",
                    type = CompiledNotNullType(GraphQLInt.type)
            ).build(),
            CompiledField.Builder(
                    name = "hasBarredLine",
                    type = CompiledNotNullType(GraphQLBoolean.type)
            ).build(),
    )

    /**
     * Fields read for every product. __typename names the concrete type that came back, and that
     * type decides which of the three fragments apply. customLabel, ends and terminationMode are
     * the only nullable fields here.
     */
    private val selections = listOf<CompiledSelection>(
            CompiledField.Builder(
                    name = "__typename",
                    type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                    name = "id",
                    type = CompiledNotNullType(GraphQLID.type)
            ).build(),
            CompiledField.Builder(
                    name = "state",
                    type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                    name = "productId",
                    type = CompiledNotNullType(GraphQLID.type)
            ).build(),
            CompiledField.Builder(
                    name = "customLabel",
                    type = GraphQLString.type
            ).build(),
            CompiledField.Builder(
                    name = "starts",
                    type = CompiledNotNullType(GraphQLString.type)
            ).build(),
            CompiledField.Builder(
                    name = "ends",
                    type = GraphQLString.type
            ).build(),
            CompiledFragment.Builder(
                    "FNETCustomerProduct",
                    listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct")
            )
                    .selections(customerProductSelections)
                    .build(),
            CompiledFragment.Builder(
                    "FUNKCustomerProduct",
                    listOf("FUNKCustomerProduct")
            )
                    .selections(funkSelections)
                    .build(),
            CompiledFragment.Builder(
                    "MobileCustomerProduct",
                    listOf("FLEXCustomerProduct", "FUNKCustomerProduct")
            )
                    .selections(mobileSelections)
                    .build(),
            CompiledField.Builder(
                    name = "terminationMode",
                    type = GraphQLString.type
            ).build(),
    )

    /**
     * The single root field takes its customerProductId argument from the query variable
     * customerProductID, so that variable must be supplied when the query runs.
     */
    private val rootSelections = listOf<CompiledSelection>(
            CompiledField.Builder(
                    name = "CustomerProduct",
                    type = CompiledNotNullType(CustomerProduct.type)
            )
                    .arguments(listOf(
                            CompiledArgument.Builder(value = CompiledVariable("customerProductID"), name = "customerProductId").build()
                    ))
                    .selections(selections)
                    .build()
    )

    /**
     * Returns on every call the same list built at initialization, not a new one.
     */
    val getRootSelections: List<CompiledSelection>
        get() = rootSelections
}
