/*
 * Describes, as a static tree of selections, the response of a mutation that calls mnpImportUpdate
 * and reads back the updated import record. The root field's nested selection is commonSelections,
 * so each returned object yields __typename, id and state. When __typename is
 * MNPImportCustomerProductService, it also yields whatever
 * MNPInfosFragmentSelections.mnpSelections adds. The CompiledVariable names are looked up among
 * the operation's variables, so they must match the names the operation declares.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.MNPInfosFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.MNPImportCustomerProductService

object UpdateMNPProviderWithShortcutMutationSelections {
    /**
     * Declared above mutationSelections because object properties are initialized top to bottom,
     * and mutationSelections reads this list while it is being built. The fragment lists
     * MNPImportCustomerProductService as its only possible type, so its fields apply only when the
     * response __typename equals it.
     */
    private val commonSelections: List<CompiledSelection> = listOf(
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
        CompiledFragment.Builder(
            typeCondition = "MNPImportCustomerProductService",
            possibleTypes = listOf(
                "MNPImportCustomerProductService"
            )
        )
            .selections(
                selections = MNPInfosFragmentSelections.mnpSelections
            )
            .build(),
    )

    /**
     * The data argument is a nested map, so it is sent as an input object shaped like
     * {otherProviderShortcut: $shortcut, otherContract: {contractType: $contractType}}. The ID
     * argument is fed from $mnpImportID.
     */
    val mutationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "mnpImportUpdate",
            type = MNPImportCustomerProductService.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "customerProductServiceId",
                        value = CompiledVariable("mnpImportID")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "data",
                        value = mapOf(
                            "otherProviderShortcut" to CompiledVariable("shortcut"),
                            "otherContract" to mapOf(
                                "contractType" to CompiledVariable("contractType")
                            )
                        )
                    ).build(),
                )
            )
            .selections(commonSelections)
            .build(),
    )
}
