/*
 * Describes the result of the customerIdentificationUpdate mutation as Apollo compiled selections.
 * The selection nests three levels: the Customer returned by the mutation, its nullable
 * identification, and a fragment on Identification that reuses
 * CustomerIdentificationSelections.fields. The lists are declared innermost first, so each one
 * exists when the next one nests it.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.CustomerIdentificationSelections
import de.elnonix.flex.graphql.type.Customer
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.Identification

object UpdateIdentifictionnMutationSelections {
  /**
   * The fragment's condition and its only possible type are both Identification. __typename is
   * selected next to it so the response can be matched against that condition.
   */
  private val identificationFragmentSelections = listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledFragment.Builder(
                  typeCondition = "Identification",
                  possibleTypes = listOf("Identification")
          ).selections(CustomerIdentificationSelections.fields).build())

  private val identificationFields = listOf(
          CompiledField.Builder(
                  name = "__typename",
                  type = GraphQLString.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "id",
                  type = GraphQLID.type.notNull()
          ).build(),
          CompiledField.Builder(
                  name = "identification",
                  type = Identification.type
          ).selections(identificationFragmentSelections,).build())

  /**
   * The two inputs are grouped into one data object, and no customer id argument is passed. The
   * variable documentTypeID differs in case from the key documentTypeId that it fills.
   */
  val customerIdentificationUpdateSelections = listOf(
          CompiledField.Builder(
                  name = "customerIdentificationUpdate",
                  type = Customer.type.notNull()
          ).arguments(listOf(
                  CompiledArgument.Builder(name = "data", value = mapOf(
                          "documentNumber" to CompiledVariable("documentNumber"),
                          "documentTypeId" to CompiledVariable("documentTypeID")
                  )).build()
          )).selections(identificationFields,).build())
}
