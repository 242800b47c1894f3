/*
 * Describes a query with one non-null boolean field, identificationDocumentVerify. Its only
 * argument is an input object carrying the documentNumber and documentTypeID variables, and it has
 * no nested selections because the result is a scalar.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.GraphQLBoolean

object VerifyIdentifictionQuerySelections {
    /**
     * The input key is documentTypeId while the variable is documentTypeID. The two spellings
     * differ only in case, so each must be kept as written.
     */
    val querySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "identificationDocumentVerify",
            type = GraphQLBoolean.type.notNull()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(
                        name = "data",
                        value = mapOf(
                            "documentNumber" to CompiledVariable("documentNumber"),
                            "documentTypeId" to CompiledVariable("documentTypeID")
                        )
                    ).build(),
                )
            )
            .build(),
    )
}
