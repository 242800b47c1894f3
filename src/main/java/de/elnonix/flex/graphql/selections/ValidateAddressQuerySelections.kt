/*
 * Describes a query that enters the AddressCheck root field, calls validate with four address
 * variables and reads a single boolean result. The selections nest three levels: querySelections,
 * then validateSelections, then resultSelections. Each inner list is declared above the list that
 * reads it, because object properties initialize in textual order. AddressCheck itself takes no
 * arguments; all input goes to validate.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.AddressCheck
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.ValidationResult

object ValidateAddressQuerySelections {
    /**
     * Innermost level: the ValidationResult object yields only __typename and the non-null isValid
     * flag.
     */
    private val resultSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "isValid",
            type = GraphQLBoolean.type.notNull()
        )
            .build(),
    )

    /**
     * Middle level under AddressCheck. The four arguments are listed alphabetically, each bound to
     * a variable of the same name. GraphQL treats arguments as unordered, so reordering them does
     * not change the request's meaning.
     */
    private val validateSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        )
            .build(),
        CompiledField.Builder(
            name = "validate",
            type = ValidationResult.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "city",
                        value = CompiledVariable("city")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "houseNumber",
                        value = CompiledVariable("houseNumber")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "postalCode",
                        value = CompiledVariable("postalCode")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "street",
                        value = CompiledVariable("street")
                    ).build(),
                )
            )
            .selections(resultSelections)
            .build(),
    )

    /**
     * Entry point read by callers. The root field is selected by the exact, capitalized name
     * AddressCheck and is marked non-null, so a response without it does not match this shape.
     */
    val querySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "AddressCheck",
            type = AddressCheck.type.notNull()
        )
            .selections(validateSelections)
            .build(),
    )
}
