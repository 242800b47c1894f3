/*
 * Describes the AppointmentsForObservation query: it fetches one CustomerProduct by id and, only
 * for fixed-net products, its appointments. The selection tree runs from the root field with its
 * customerProductID variable, into __CustomerProduct, then the FNETCustomerProduct fragment, then
 * each appointment. The fields of each appointment come from AppointmentFragmentSelections.fields.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.type.AppointmentCustomerProductService
import de.elnonix.flex.graphql.type.CustomerProduct
import de.elnonix.flex.graphql.type.GraphQLID
import de.elnonix.flex.graphql.type.GraphQLString
import de.elnonix.flex.graphql.fragment.selections.AppointmentFragmentSelections

/**
 * Compiled selections of operation AppointmentsForObservation, in the order of its document.
 */
object AppointmentsForObservationQuerySelections {
  /**
   * The fragment's type condition and its only possible type are both
   * AppointmentCustomerProductService, matching the list element type. Every appointment therefore
   * gets the fields from AppointmentFragmentSelections.fields.
   */
  private val __appointments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AppointmentCustomerProductService",
      possibleTypes = listOf("AppointmentCustomerProductService")
    ).selections(AppointmentFragmentSelections.fields).build()
  )

  /**
   * appointments is a non-null list of non-null items. A matching product always yields a list,
   * which may be empty.
   */
  private val __onFNETCustomerProduct: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "appointments",
      type = AppointmentCustomerProductService.type.notNull().list().notNull()
    ).selections(__appointments).build()
  )

  /**
   * The FNETCustomerProduct fragment matches only FNET_DSLCustomerProduct and
   * FNET_LTECustomerProduct. For a product of any other type, the result holds only __typename and
   * id, with no appointments.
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
      typeCondition = "FNETCustomerProduct",
      possibleTypes = listOf("FNET_DSLCustomerProduct", "FNET_LTECustomerProduct")
    ).selections(__onFNETCustomerProduct).build()
  )

  /**
   * The field argument customerProductId takes its value from the operation variable
   * customerProductID. That variable name must match the one the operation declares, differing
   * case included, or the argument is not bound.
   */
  val customerProductRootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "CustomerProduct",
      type = CustomerProduct.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("customerProductId", CompiledVariable("customerProductID")).build()
    )).selections(__CustomerProduct).build()
  )
}
