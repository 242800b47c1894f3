/*
 * Builds the selection tree for a query that loads one customer product by customerProductID,
 * together with the lines attached to it. The customer product's __typename decides which of two
 * fragments applies. Each fragment reads the lines field through its own list, but both lists end
 * in the same LineFragmentSelections. Lists are nested bottom-up, so each must stay declared below
 * the lists it uses. getCustomerProductSelections returns the root.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineCustomerProductService

@StabilityInferred(parameters = 0)
object LinesForObservationQuerySelections {
    /**
     * Each line reads __typename and id. The line fields from LineFragmentSelections apply only
     * when __typename is SIMCustomerProductService or DSLLineCustomerProductService. For example,
     * a line whose __typename is DSLLineCustomerProductService receives the full line fields.
     */
    private val lineItemSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(ofType = GraphQLID.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "LineCustomerProductService",
            possibleTypes = listOf("SIMCustomerProductService", "DSLLineCustomerProductService")
        ).selections(
            selections = LineFragmentSelections.lineSelections
        ).build()
    )

    /**
     * lines is a non-null list of non-null items, typed by the LineCustomerProductService
     * interface. The concrete type of each item comes from its __typename.
     */
    private val linesSelections = listOf(
        CompiledField.Builder(
            name = "lines",
            type = CompiledNotNullType(
                ofType = CompiledListType(
                    ofType = CompiledNotNullType(
                        ofType = LineCustomerProductService.interfaceType
                    )
                )
            )
        ).selections(
            selections = lineItemSelections
        ).build()
    )

    /**
     * Holds the same fields and fragment as lineItemSelections, kept as a separate list for the
     * FNET branch.
     */
    private val lineItemFragmentSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(ofType = GraphQLID.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "LineCustomerProductService",
            possibleTypes = listOf("SIMCustomerProductService", "DSLLineCustomerProductService")
        ).selections(
            selections = LineFragmentSelections.lineSelections
        ).build()
    )

    /**
     * Matches linesSelections but nests lineItemFragmentSelections.
     */
    private val linesFragmentSelections = listOf(
        CompiledField.Builder(
            name = "lines",
            type = CompiledNotNullType(
                ofType = CompiledListType(
                    ofType = CompiledNotNullType(
                        ofType = LineCustomerProductService.interfaceType
                    )
                )
            )
        ).selections(
            selections = lineItemFragmentSelections
        ).build()
    )

    /**
     * __typename picks the fragment. FLEXCustomerProduct and FUNKCustomerProduct take the
     * MobileCustomerProduct branch with linesSelections. FNET_DSLCustomerProduct and
     * FNET_LTECustomerProduct take the FNETCustomerProduct branch with linesFragmentSelections.
     * Any other type gets only __typename and id.
     */
    private val customerProductFragmentSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(ofType = GraphQLID.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MobileCustomerProduct",
            possibleTypes = listOf("FLEXCustomerProduct", "FUNKCustomerProduct")
        ).selections(
            selections = linesSelections
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "FNETCustomerProduct",
            possibleTypes = listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct")
        ).selections(
            selections = linesFragmentSelections
        ).build()
    )

    /**
     * The argument customerProductId is bound to the operation variable customerProductID, so the
     * query must declare that variable under this exact name.
     */
    private val customerProductSelections = listOf(
        CompiledField.Builder(
            name = "CustomerProduct",
            type = CompiledNotNullType(ofType = CustomerProduct.type)
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "customerProductId",
                    value = CompiledVariable(
                        name = "customerProductID"
                    )
                ).build()
            )
        ).selections(
            selections = customerProductFragmentSelections
        ).build()
    )

    fun getCustomerProductSelections() = customerProductSelections
}
