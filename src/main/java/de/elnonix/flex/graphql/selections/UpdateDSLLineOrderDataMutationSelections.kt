/*
 * Describes the updateDSLLineOrderData mutation. It passes lineID as customerProductServiceId and
 * the whole orderData variable as data, then reads back a LineCustomerProductService. What is
 * selected depends on the concrete type in the result: common line fields come from
 * LineFragmentSelections, and DSL order data comes from DSLLineOrderDataSelections. LineFragment
 * is declared first because the root field's selections use it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.DSLLineOrderDataSelections
import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineCustomerProductService

object UpdateDSLLineOrderDataMutationSelections {
    /**
     * The two fragments overlap. A result of type DSLLineCustomerProductService matches both, so
     * it receives lineSelections and the DSL order data together. A SIMCustomerProductService
     * matches only the first fragment. The __typename field is what determines these matches.
     */
    private val LineFragment = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "LineCustomerProductService",
            possibleTypes = listOf("SIMCustomerProductService", "DSLLineCustomerProductService")
        )
        .selections(
            LineFragmentSelections.lineSelections
        )
        .build(),
        CompiledFragment.Builder(
            typeCondition = "DSLLineCustomerProductService",
            possibleTypes = listOf("DSLLineCustomerProductService")
        )
        .selections(
            DSLLineOrderDataSelections.selections
        )
        .build()
    )

    /**
     * data takes a single variable as a whole input object, rather than a map assembled from
     * separate variables, so the shape of orderData has to match the schema's input type on its
     * own.
     */
    private val __updateDSLLineOrderData = listOf(
        CompiledField.Builder(
            name = "updateDSLLineOrderData",
            type = LineCustomerProductService.interfaceType.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "customerProductServiceId",
            value = CompiledVariable("lineID")
          )
          .build(),
          CompiledArgument.Builder(
            name = "data",
            value = CompiledVariable("orderData")
          )
          .build()
        ))
        .selections(LineFragment)
        .build()
    )

    /**
     * Public entry point. It shares the list object with __updateDSLLineOrderData.
     */
    val mutationSelections: List<CompiledSelection> = __updateDSLLineOrderData
}
