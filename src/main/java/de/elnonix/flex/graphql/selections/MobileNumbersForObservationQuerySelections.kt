/*
 * Builds the selection tree for a query that loads one customer product by customerProductID and,
 * for mobile products, the details of each of its mobile numbers. The number fields from
 * MobileNumberFragmentSelections are nested into mobileNumbers, then into the mobile product
 * fragment, then into the root field that getCustomerProductSelections returns. Lists are declared
 * bottom-up because object properties initialize in order.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import de.elnonix.flex.graphql.fragment.selections.MobileNumberFragmentSelections
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MobileNumberCPS

@StabilityInferred(parameters = 0)
object MobileNumbersForObservationQuerySelections {
    /**
     * Each number reads only __typename directly; it does not select id. The shared fields apply
     * when __typename is MNPImportCustomerProductService or PoolMobileNumberCPS. For example, a
     * PoolMobileNumberCPS item receives the full fields, while a type outside both names receives
     * only __typename.
     */
    private val mobileNumberItemSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MobileNumberCPS",
            possibleTypes = listOf(
                "MNPImportCustomerProductService",
                "PoolMobileNumberCPS"
            )
        ).selections(
            selections = MobileNumberFragmentSelections.mobileNumberSelections
        ).build()
    )

    /**
     * mobileNumbers may be null as a whole, but its items are declared non-null.
     */
    private val mobileNumbersSelections = listOf(
        CompiledField.Builder(
            name = "mobileNumbers",
            type = CompiledListType(
                ofType = CompiledNotNullType(
                    ofType = MobileNumberCPS.type
                )
            )
        ).selections(
            selections = mobileNumberItemSelections
        ).build()
    )

    /**
     * The mobileNumbers field is read only when __typename is FLEXCustomerProduct or
     * FUNKCustomerProduct. Any other product type yields only __typename and id.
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
            selections = mobileNumbersSelections
        ).build()
    )

    /**
     * The argument customerProductId is bound to the variable customerProductID.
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
