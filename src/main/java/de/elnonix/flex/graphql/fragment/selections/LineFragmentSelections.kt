/*
 * Describes the fields the LineFragment selects on a line product service, including two
 * type-conditional branches. The common part in lineSelections gives identifiers, dates, an order
 * state with an optional problem and a required activation state. One inline fragment then adds
 * SIM fields and another adds the DSL activation time, each applying only when the concrete type
 * matches its possibleTypes. The private lists hold the nested selection sets and are declared
 * before lineSelections because the object initializes its properties top to bottom.
 */
package de.elnonix.flex.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.DSLLineActivationTime
import de.elnonix.flex.graphql.type.GraphQLBoolean
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.type.OrderProblem
import de.elnonix.flex.graphql.type.LineCPSActivationState
import de.elnonix.flex.graphql.type.OrderState
import de.elnonix.flex.graphql.type.ProductService
import de.elnonix.flex.graphql.type.TimeSlot

/**
 * Compiled selections of fragment LineFragment on LineCustomerProductService, in the order of its document.
 */
object LineFragmentSelections {
  /**
   * Unlike the problem in LineActivationFragmentSelections, this one selects no description;
   * isFixableByUser and message are both required.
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
    ).build()
  )

  /**
   * started, finished and problem may each be null, so an order state can exist without a problem.
   */
  private val __orderState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "started",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "finished",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "problem",
      type = OrderProblem.type
    ).selections(__problem).build()
  )

  private val __activationState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "started",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "finished",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Nested under the SIM branch's productServiceInfo; all three fields, including
   * isReplacementSIM, are required.
   */
  private val __productServiceInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isReplacementSIM",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * This list has no __typename of its own, because the inline fragment selects from the same
   * object whose __typename lineSelections already requests.
   */
  private val __onSIMCustomerProductService: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "iccid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "shouldBeDelivered",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "productServiceInfo",
      type = ProductService.type.notNull()
    ).selections(__productServiceInfo).build()
  )

  /**
   * When activationTime is present, both confirmedDate and confirmedTimeSlot are required; the
   * time slot is selected as a whole value with no nested selections.
   */
  private val __activationTime: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "confirmedDate",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "confirmedTimeSlot",
      type = TimeSlot.type.notNull()
    ).build()
  )

  /**
   * activationTime is typed without notNull, so a DSL line may carry no activation time at all.
   */
  private val __onDSLLineCustomerProductService: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "activationTime",
      type = DSLLineActivationTime.type
    ).selections(__activationTime).build()
  )

  /**
   * The two CompiledFragment entries at the end apply by concrete type: a
   * SIMCustomerProductService gets the SIM fields, a DSLLineCustomerProductService gets
   * activationTime, and any other type gets only the common fields.
   */
  val lineSelections: List<CompiledSelection> = listOf(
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
      name = "productServiceId",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "booked",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "ordered",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "activationDate",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "ends",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "orderState",
      type = OrderState.type
    ).selections(__orderState).build(),
    CompiledField.Builder(
      name = "activationState",
      type = LineCPSActivationState.type.notNull()
    ).selections(__activationState).build(),
    CompiledFragment.Builder(
      typeCondition = "SIMCustomerProductService",
      possibleTypes = listOf("SIMCustomerProductService")
    ).selections(__onSIMCustomerProductService).build(),
    CompiledFragment.Builder(
      typeCondition = "DSLLineCustomerProductService",
      possibleTypes = listOf("DSLLineCustomerProductService")
    ).selections(__onDSLLineCustomerProductService).build()
  )
}
