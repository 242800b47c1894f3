/*
 * Describes a query with a single field that asks whether an ICCID is valid for a SIM product
 * service and answers with a non-null Boolean. Both arguments are bound to operation variables, so
 * callers must declare and supply iccid and simProductServiceID under exactly those names.
 */
package de.elnonix.flex.graphql.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledVariable
import de.elnonix.flex.graphql.type.GraphQLBoolean

@StabilityInferred(parameters = 0)
object IsValidICCIDQuerySelections {
    /**
     * The field is a scalar, so it has no nested selections and the tree ends at its arguments.
     * The argument simProductServiceId reads the variable simProductServiceID, and the two differ
     * only in the case of the final letter.
     */
    private val iccidIsValidFields = listOf(
        CompiledField.Builder(
            name = "iccidIsValid",
            type = CompiledNotNullType(ofType = GraphQLBoolean.type)
        ).arguments(
            arguments = listOf(
                CompiledArgument.Builder(
                    name = "iccid",
                    value = CompiledVariable(
                        name = "iccid"
                    )
                ).build(),
                CompiledArgument.Builder(
                    name = "simProductServiceId",
                    value = CompiledVariable(
                        name = "simProductServiceID"
                    )
                ).build()
            )
        ).build()
    )
    fun getIccidIsValidFields() = iccidIsValidFields
}
