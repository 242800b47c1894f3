/*
 * Describes the result of a mutation that orders hardware, addressed by the hardwareID variable.
 * The field list is nested into the root hardwareOrder field, and getHardwareOrderSelections
 * returns that root. The hardware details come from HardwareFragmentSelections and are read only
 * for one concrete type.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import de.elnonix.flex.graphql.fragment.selections.HardwareFragmentSelections
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.HardwareCustomerProductService

@StabilityInferred(parameters = 0)
object OrderHardwareMutationSelections {
    /**
     * The fields from HardwareFragmentSelections apply only when __typename is AdhocPaidHardware.
     * For any other implementation of the interface, the result holds only __typename.
     */
    private val hardwareOrderFields = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = CompiledNotNullType(ofType = GraphQLString.type)
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "AdhocPaidHardware",
            possibleTypes = listOf("AdhocPaidHardware")
        ).selections(
            selections = HardwareFragmentSelections.hardwareSelections
        ).build()
    )

    /**
     * hardwareOrder is typed by the non-null HardwareCustomerProductService interface. Its
     * argument is named cpsId but reads the operation variable hardwareID, so the argument and the
     * variable are renamed here.
     */
    private val hardwareOrderSelections = listOf(
        CompiledField.Builder(
            name = "hardwareOrder",
            type = CompiledNotNullType(
                ofType = HardwareCustomerProductService.interfaceType
            )
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "cpsId",
                    value = CompiledVariable(
                        name = "hardwareID"
                    )
                ).build()
            )
        ).selections(
            selections = hardwareOrderFields
        ).build()
    )

    fun getHardwareOrderSelections() = hardwareOrderSelections
}
