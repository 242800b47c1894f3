/*
 * Describes the response of the mobileNumberUpdate mutation, which passes the poolNumberID and
 * phoneNumber variables as arguments. It reads back __typename, id, state and number from the
 * returned PoolMobileNumberCPS. Readers walk from mutationSelections into baseSelections, and no
 * calls need to be made in any order.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.PoolMobileNumberCPS

object UpdatePoolNumberMutationSelections {
    /**
     * Only number lacks notNull, so it is the single field here that may come back null; the other
     * three are required. It must stay above mutationSelections, which reads it during
     * initialization.
     */
    private val baseSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "state",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "number",
            type = GraphQLString.type
        )
            .build(),
    )

    /**
     * customerProductServiceId is bound to $poolNumberID and mobileNumber to $phoneNumber.
     * Argument names and variable names differ, so a rename has to be made on each side
     * separately.
     */
    val mutationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "mobileNumberUpdate",
            type = PoolMobileNumberCPS.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "customerProductServiceId",
                        value = CompiledVariable("poolNumberID")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "mobileNumber",
                        value = CompiledVariable("phoneNumber")
                    ).build(),
                )
            )
            .selections(baseSelections)
            .build(),
    )
}
