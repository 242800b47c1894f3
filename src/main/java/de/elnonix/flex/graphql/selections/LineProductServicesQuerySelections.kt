/*
 * Builds the selection tree for a query that lists the product services of a line product, chosen
 * by the productID variable. Each service reads __typename, the shared product-service fields from
 * ProductServiceFragmentSelections, and its own isReplacementSIM flag.
 * getLineProductServicesSelections returns the finished root list. The item list is declared first
 * because the root field nests it and object properties initialize from top to bottom.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import de.elnonix.flex.graphql.fragment.selections.ProductServiceFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.ProductService

@StabilityInferred(parameters = 0)
object LineProductServicesQuerySelections {
    /**
     * The PCATObject fragment applies only when __typename is ProductService, Product or
     * ProductSpecificProductService. isReplacementSIM sits outside the fragment, so it is selected
     * on every item whatever its type.
     */
    private val productServiceSelections = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "PCATObject",
            possibleTypes = listOf("ProductService", "Product", "ProductSpecificProductService")
        ).selections(
            selections = ProductServiceFragmentSelections.selections
        ).build(),
        CompiledField.Builder(
            name = "isReplacementSIM",
            type = CompiledNotNullType(ofType = GraphQLBoolean.type)
        ).build()
    )

    /**
     * lineProductServices is non-null at both levels: a non-null list whose items are all
     * non-null. Its argument productId is fed from the operation variable productID.
     */
    private val lineProductServicesSelections = listOf(
        CompiledField.Builder(
            name = "lineProductServices",
            type = CompiledNotNullType(
                ofType = CompiledListType(
                    ofType = CompiledNotNullType(
                        ofType = ProductService.type
                    )
                )
            )
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "productId",
                    value = CompiledVariable(
                        name = "productID"
                    )
                ).build()
            )
        ).selections(
            selections = productServiceSelections
        ).build()
    )

    fun getLineProductServicesSelections() = lineProductServicesSelections
}
