/*
 * Describes a customerDetailsUpdate mutation that sends only contactEmail and reads back the
 * customer's id and details.contactEmail. The same root field is built with a wider input and
 * selection in UpdateCustomerDetailsMutationSelections; this file is the narrow variant. __details
 * is initialised first because the root list uses it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.Customer
import de.elnonix.flex.graphql.type.Details
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

object UpdateContactEmailMutationSelections {
    /**
     * details uses Details.objectType and is nullable. Inside it, contactEmail is declared
     * non-null.
     */
    private val __details =
        CompiledField.Builder(
            name = "details",
            type = Details.objectType
        )
        .selections(listOf(
          CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
          )
          .build(),
          CompiledField.Builder(
            name = "contactEmail",
            type = GraphQLString.type.notNull()
          )
          .build()
        ))
        .build()

    private val __customerDetailsUpdate = listOf(
        CompiledField.Builder(
            name = "customerDetailsUpdate",
            type = Customer.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "details",
            value = mapOf(
              "contactEmail" to CompiledVariable("email")
            )
          )
          .build()
        ))
        .selections(listOf(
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
          __details
        ))
        .build()
    )

    /**
     * Public entry point. It is the same list object as __customerDetailsUpdate.
     */
    val mutationSelections: List<CompiledSelection> = __customerDetailsUpdate
}
