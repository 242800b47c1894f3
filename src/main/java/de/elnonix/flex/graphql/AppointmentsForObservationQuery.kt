/*
 * Describes one GraphQL query that looks up a customer product by its ID and returns the
 * appointments attached to it, for use with the Apollo Kotlin runtime. The runtime reads id,
 * document and name to build the request, calls serializeVariables to write customerProductID,
 * then parses the reply through adapter into the nested Data, CustomerProduct,
 * OnFNETCustomerProduct and Appointment classes. rootField gives the same selection tree in
 * compiled form for the normalized cache.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.AppointmentsForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AppointmentsForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.AppointmentFragment
import de.elnonix.flex.graphql.selections.AppointmentsForObservationQuerySelections

public data class AppointmentsForObservationQuery(
  public val customerProductID: String,
) : Query<AppointmentsForObservationQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Writes customerProductID as a JSON variable, whose key must match the $customerProductID
    // name declared in OPERATION_DOCUMENT.
    AppointmentsForObservationQuery_VariablesAdapter().toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      ObjectAdapter(AppointmentsForObservationQuery_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField {
    val selections = AppointmentsForObservationQuerySelections.customerProductRootSelections

    return CompiledField.Builder("data", de.elnonix.flex.graphql.type.Query.type)
        .selections(selections).build()
  }

  public data class Data(
    public val CustomerProduct: CustomerProduct,
  ) : Query.Data

  public data class CustomerProduct(
    public val __typename: String,
    public val id: String,
    public val onFNETCustomerProduct: OnFNETCustomerProduct?,
  )

  public data class OnFNETCustomerProduct(
    public val appointments: List<Appointment>,
  )

  public data class Appointment(
    public val __typename: String,
    public val appointmentFragment: AppointmentFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "9d8887b9308306a4cb9434ccb6a7c0ab243029931223837124fbe106357e0815"

    /**
     * ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin string template;
     * the fragment aliases the server's confirmedByProvider field to confirmed.
     */
    public const val OPERATION_DOCUMENT: String =
        "query AppointmentsForObservation(${'$'}customerProductID: String!) { CustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id ... on FNETCustomerProduct { appointments { __typename ...AppointmentFragment } } } }  fragment AppointmentFragment on AppointmentCustomerProductService { __typename id productServiceId booked ends confirmed: confirmedByProvider date timeSlot reschedulePeriod { __typename executionPossibleAfter executionPossibleUntil orderPossibleUntil } }"

    public const val OPERATION_NAME: String = "AppointmentsForObservation"
  }
}
