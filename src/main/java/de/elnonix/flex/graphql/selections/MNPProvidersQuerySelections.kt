/*
 * Describes a query with no arguments that lists the other providers available for number porting,
 * reading the name and shortcut of each. The field list is nested into the root mnpOtherProviders
 * field, which getMnpOtherProvidersSelections returns, so the field list must be declared first.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPOtherProvider

@StabilityInferred(parameters = 0)
object MNPProvidersQuerySelections {
    /**
     * Every field is non-null, so a provider without a name or a shortcut breaks the declared
     * types.
     */
    private val mnpOtherProviderFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "name",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledField.Builder(
            name = "shortcut",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build()
    )

    /**
     * This is a non-null list of non-null MNPOtherProvider objects. It takes no arguments, so the
     * query needs no variables.
     */
    private val mnpOtherProvidersSelections = listOf(
        CompiledField.Builder(
            name = "mnpOtherProviders",
            type = CompiledNotNullType(
                ofType = CompiledListType(
                    ofType = CompiledNotNullType(
                        ofType = MNPOtherProvider.objectType
                    )
                )
            )
        ).selections(
            selections = mnpOtherProviderFields
        ).build()
    )

    fun getMnpOtherProvidersSelections() = mnpOtherProvidersSelections
}
