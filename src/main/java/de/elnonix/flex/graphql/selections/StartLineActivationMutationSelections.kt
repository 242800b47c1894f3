/*
 * Lists, field by field, what the StartLineActivation mutation reads back from the customer
 * product named by the customerProductID variable, with refundID passed as refundCPSId. The answer
 * carries the product's lineActivationState (start, finish and an optional problem) and, for
 * mobile and FNET products, each line's state and activation date. Every private list nests into
 * its parent through selections(), and startLineActivationSelections is the public root.
 * Properties initialize in declaration order, so a list must stay below the lists it uses.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.LineActivationState
import de.elnonix.flex.graphql.type.LineActivationStateProblem
import de.elnonix.flex.graphql.type.LineCustomerProductService

/**
 * Compiled selections of operation StartLineActivation, in the order of its document.
 */
object StartLineActivationMutationSelections {
  /**
   * Problem details: isFixableByUser and message are non-null, while description may be null.
   */
  private val __problem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isFixableByUser",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * started and finished are nullable strings, so a run that has not begun or not ended leaves
   * them null. problem is a nullable object typed by LineActivationStateProblem.objectType.
   */
  private val __lineActivationState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "started",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "problem",
      type = LineActivationStateProblem.objectType
    ).selections(__problem).build(),
    CompiledField.Builder(
      name = "finished",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Per line: id and state are non-null, activationDate is nullable. No fragment is needed,
   * because these fields are read on the LineCustomerProductService interface itself.
   */
  private val __lines: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "activationDate",
      type = GraphQLString.type
    ).build()
  )

  /**
   * lines is a non-null list of non-null interface entries.
   */
  private val __onMobileCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lines",
      type = LineCustomerProductService.interfaceType.notNull().list().notNull()
    ).selections(__lines).build()
  )

  /**
   * Same four fields as __lines, for the FNET branch.
   */
  private val __lines1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "state",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "activationDate",
      type = GraphQLString.type
    ).build()
  )

  /**
   * FNET counterpart of __onMobileCustomerProduct, nesting __lines1.
   */
  private val __onFNETCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lines",
      type = LineCustomerProductService.interfaceType.notNull().list().notNull()
    ).selections(__lines1).build()
  )

  /**
   * lineActivationState sits on the product outside both fragments, so it is read for every
   * product type. lines come only through the branch matching __typename: FLEX and FUNK products
   * take the mobile one, FNET_DSL and FNET_LTE the FNET one.
   */
  private val __CustomerProductStartLineActivation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lineActivationState",
      type = LineActivationState.type
    ).selections(__lineActivationState).build(),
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
   * Two arguments, each bound to an operation variable by name: customerProductId to
   * customerProductID and refundCPSId to refundID. The field is typed CustomerProduct!, so a valid
   * answer never has it null.
   */
  val startLineActivationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "CustomerProductStartLineActivation",
      type = CustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build(),
      CompiledArgument.Builder("refundCPSId", CompiledVariable("refundID")).build()
    )).selections(__CustomerProductStartLineActivation).build()
  )
}
