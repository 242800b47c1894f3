/*
 * Describes a mutation with a single field, tanVerify, which sends the tan and tanReference
 * variables as two top-level arguments. It reads back one non-null boolean, so there is no nested
 * selection list.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLBoolean

object VerifyTANMutationSelections {
    /**
     * Argument names and variable names coincide here, so renaming a variable in the operation
     * means renaming its CompiledVariable here too.
     */
    val mutationSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "tanVerify",
            type = GraphQLBoolean.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "tan",
                        value = CompiledVariable("tan")
                    ).build(),
                    CompiledArgument.Builder(
                        name = "tanReference",
                        value = CompiledVariable("tanReference")
                    ).build(),
                )
            )
            .build(),
    )
}
