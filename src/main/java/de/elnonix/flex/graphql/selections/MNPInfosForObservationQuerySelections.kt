/*
 * Builds the selection tree for a query that loads one customer product by customerProductID and,
 * for mobile products, the number-porting details of its mobile numbers. Lists are nested from the
 * MNP item fields up through mobileNumbers and the customer product fragment to the root field
 * that getCustomerProductSelections returns. Object properties initialize in order, so each list
 * stays below the lists it nests. Only a mobile branch is defined, so other product types get just
 * __typename and id.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import de.elnonix.flex.graphql.fragment.selections.MNPInfosFragmentSelections
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MobileNumberCPS

@StabilityInferred(parameters = 0)
object MNPInfosForObservationQuerySelections {
    /**
     * The fields from MNPInfosFragmentSelections apply only when __typename is
     * MNPImportCustomerProductService. For any other mobile number type, the item yields just
     * __typename and id.
     */
    private val mnpItemSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = CompiledNotNullType(ofType = GraphQLID.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "MNPImportCustomerProductService",
            possibleTypes = listOf("MNPImportCustomerProductService")
        ).selections(
            selections = MNPInfosFragmentSelections.mnpSelections
        ).build()
    )

    /**
     * mobileNumbers is a nullable list of non-null items: the list may be absent, but a null
     * element breaks the declared type.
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
            selections = mnpItemSelections
        ).build()
    )

    /**
     * The mobileNumbers field is read only for FLEXCustomerProduct and FUNKCustomerProduct. For
     * example, a product whose __typename is FNET_DSLCustomerProduct returns just __typename and
     * id here.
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
     * The argument customerProductId takes the operation variable customerProductID, whose name
     * differs in case.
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
