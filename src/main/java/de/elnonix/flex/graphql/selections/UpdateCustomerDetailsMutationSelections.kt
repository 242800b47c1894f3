/*
 * Describes a customerDetailsUpdate mutation that sends four personal-detail values in one details
 * input object. It reads back the customer's id and the same four values under details. __details
 * is built first and then nested in the root field's selections. dateOfBirth travels as a plain
 * string both in the variables and in the result.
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

object UpdateCustomerDetailsMutationSelections {
    /**
     * Selects back exactly the four keys that the argument map sends, so each sent value can be
     * compared with the value returned. Adding a key on one side without the other breaks that
     * one-to-one match. All four keys are non-null, while details itself is nullable.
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
          .build(),
          CompiledField.Builder(
            name = "dateOfBirth",
            type = GraphQLString.type.notNull()
          )
          .build(),
          CompiledField.Builder(
            name = "firstName",
            type = GraphQLString.type.notNull()
          )
          .build(),
          CompiledField.Builder(
            name = "lastName",
            type = GraphQLString.type.notNull()
          )
          .build()
        ))
        .build()

    /**
     * Only contactEmail takes its value from a variable with a different name, email; the other
     * three keys use variables with the same names. For example, the variables email, dateOfBirth,
     * firstName and lastName produce details: {contactEmail: $email, dateOfBirth: $dateOfBirth,
     * firstName: $firstName, lastName: $lastName}.
     */
    private val __customerDetailsUpdate = listOf(
        CompiledField.Builder(
            name = "customerDetailsUpdate",
            type = Customer.type.notNull()
        )
        .arguments(listOf(
          CompiledArgument.Builder(
            name = "details",
            value = mapOf(
              "contactEmail" to CompiledVariable("email"),
              "dateOfBirth" to CompiledVariable("dateOfBirth"),
              "firstName" to CompiledVariable("firstName"),
              "lastName" to CompiledVariable("lastName")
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
     * Public entry point. It shares the list object with the private root field.
     */
    val mutationSelections: List<CompiledSelection> = __customerDetailsUpdate
}
