/*
 * Describes the selection tree of the appointment-adding mutation. It has one root field with four
 * arguments, each bound to an operation variable, and its result carries a type name and the
 * fields of the shared appointment fragment. The private nested list must stay declared above the
 * public root list, because the root list reads it during object initialization.
 */
package de.elnonix.flex.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import de.elnonix.flex.graphql.fragment.selections.AppointmentFragmentSelections
import de.elnonix.flex.graphql.type.AppointmentCustomerProductService
import de.elnonix.flex.graphql.type.GraphQLString

object AddAppointmentMutationSelections {
  /**
   * The fragment's single possible type equals both its own condition and the root field's
   * declared type. Its fields therefore apply whenever the returned __typename is
   * AppointmentCustomerProductService.
   */
  private val appointmentSelections = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
          .build(),
      CompiledFragment.Builder(
          typeCondition = "AppointmentCustomerProductService",
          possibleTypes = listOf(
      "AppointmentCustomerProductService"
      )
      )
          .selections(AppointmentFragmentSelections.fields)
          .build()
  )

  /**
   * Argument names follow the schema, while the values name operation variables. The id arguments
   * differ only in case (customerProductId from customerProductID, productServiceId from
   * productServiceID), and date and timeSlot pass through under the same name.
   */
  val addAppointmentSelections = listOf(
      CompiledField.Builder(
          name = "FNETCustomerProductAddAppointment",
          type = AppointmentCustomerProductService.type.notNull()
      )
          .arguments(
              listOf(
      CompiledArgument.Builder(
          name = "customerProductId",
          value = CompiledVariable("customerProductID")
      )
          .build(),
      CompiledArgument.Builder(
          name = "date",
          value = CompiledVariable("date")
      )
          .build(),
      CompiledArgument.Builder(
          name = "productServiceId",
          value = CompiledVariable("productServiceID")
      )
          .build(),
      CompiledArgument.Builder(
          name = "timeSlot",
          value = CompiledVariable("timeSlot")
      )
          .build()
      )
          )
          .selections(appointmentSelections)
          .build()
  )
}
