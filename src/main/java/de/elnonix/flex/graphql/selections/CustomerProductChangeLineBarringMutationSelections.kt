/*
 * Describes the CustomerProductChangeLineBarring mutation: it sets the barring state of a customer
 * product and reads back its id and, for mobile or fixed-net products, the resulting hasBarredLine
 * flag. The root field passes two variables and descends into __CustomerProductChangeLineBarring.
 * That list attaches the two type-specific lists through inline fragments, one per product family.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString

/**
 * Compiled selections of operation CustomerProductChangeLineBarring, in the order of its document.
 */
object CustomerProductChangeLineBarringMutationSelections {
  /**
   * Read only when the product is FLEXCustomerProduct or FUNKCustomerProduct, the possible types
   * of the MobileCustomerProduct fragment.
   */
  private val __onMobileCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasBarredLine",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Same content as the mobile list but kept as a separate list. It is read only for
   * FNET_DSLCustomerProduct and FNET_LTECustomerProduct.
   */
  private val __onFNETCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasBarredLine",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The two fragments have no possible types in common, so at most one adds hasBarredLine. A
   * product of any other type returns only __typename and id.
   */
  private val __CustomerProductChangeLineBarring: List<CompiledSelection> = listOf(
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
   * desiredStateForHasBarredLine is bound to the variable isEnabled, and customerProductId to
   * customerProductID. The variable names, not the argument names, must match the operation's
   * declared variables.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "CustomerProductChangeLineBarring",
      type = CustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build(),
      CompiledArgument.Builder("desiredStateForHasBarredLine", CompiledVariable("isEnabled")).build()
    )).selections(__CustomerProductChangeLineBarring).build()
  )
}
