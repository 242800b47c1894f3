/*
 * Describes what the TermInformation query reads: the term information of the customer product
 * named by the customerProductID variable, reached through the mobile or the FNET branch. Its
 * fields come from the shared TermInformationFragmentSelections list. Each private list nests into
 * its parent through selections(), and __root is the public entry point. Properties initialize in
 * declaration order, so a list must stay below the lists it uses.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.CustomerProductTermInformation
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.fragment.selections.TermInformationFragmentSelections

/**
 * Compiled selections of operation TermInformation, in the order of its document.
 */
object TermInformationQuerySelections {
  /**
   * __typename is selected beside the fragment so its single possible type,
   * CustomerProductTermInformation, can be matched.
   */
  private val __termInformation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CustomerProductTermInformation",
      possibleTypes = listOf("CustomerProductTermInformation")
    ).selections(TermInformationFragmentSelections.selections).build()
  )

  /**
   * termInformation is non-null on mobile products.
   */
  private val __onMobileCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "termInformation",
      type = CustomerProductTermInformation.type.notNull()
    ).selections(__termInformation).build()
  )

  /**
   * Same selection as __termInformation, for the FNET branch.
   */
  private val __termInformation1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CustomerProductTermInformation",
      possibleTypes = listOf("CustomerProductTermInformation")
    ).selections(TermInformationFragmentSelections.selections).build()
  )

  /**
   * FNET products expose termInformation under the same name and type as mobile ones.
   */
  private val __onFNETCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "termInformation",
      type = CustomerProductTermInformation.type.notNull()
    ).selections(__termInformation1).build()
  )

  /**
   * FLEX and FUNK products take the mobile branch, FNET_DSL and FNET_LTE the FNET one. Any other
   * type yields only __typename and id.
   */
  private val __CustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MobileCustomerProduct",
      possibleTypes = listOf("FLEXCustomerProduct", "FUNKCustomerProduct")
    ).selections(__onMobileCustomerProduct).build(),
    CompiledFragment.Builder(
      typeCondition = "FNETCustomerProduct",
      possibleTypes = listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct")
    ).selections(__onFNETCustomerProduct).build()
  )

  /**
   * Public despite its underscore prefix. The customerProductId argument is bound to the
   * customerProductID variable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "CustomerProduct",
      type = CustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__CustomerProduct).build()
  )
}
