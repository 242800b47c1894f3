/*
 * Describes the response of simShouldBeDeliveredUpdate, which takes the simID and
 * shouldBeDelivered variables and returns a SIMCustomerProductService. The returned object yields
 * its __typename. Through a fragment on LineCustomerProductService, it also yields whatever
 * LineFragmentSelections.lineSelections selects.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.LineFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.SIMCustomerProductService

object UpdateSIMShouldBeDeliveredMutationSelections {
    /**
     * The fragment's type condition is LineCustomerProductService, but its possibleTypes names two
     * concrete types, SIMCustomerProductService and DSLLineCustomerProductService. The fragment's
     * fields apply only when the response __typename is one of those two, which is why __typename
     * is selected first. The list is declared before mutationSelections so it is already
     * initialized when read.
     */
    private val fragmentSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            typeCondition = "LineCustomerProductService",
            possibleTypes = listOf(
                "SIMCustomerProductService",
                "DSLLineCustomerProductService",
            )
        )
            .selections(
                selections = LineFragmentSelections.lineSelections
            )
            .build(),
    )

    /**
     * customerProductServiceId is fed from $simID, while shouldBeDelivered keeps the same name on
     * both sides.
     */
    val mutationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "simShouldBeDeliveredUpdate",
            type = SIMCustomerProductService.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "customerProductServiceId",
                        value = CompiledVariable("simID")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "shouldBeDelivered",
                        value = CompiledVariable("shouldBeDelivered")
                    ).build(),
                )
            )
            .selections(fragmentSelections)
            .build(),
    )
}
