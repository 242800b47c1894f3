/*
 * Describes one GraphQL query for the Apollo Kotlin runtime. It takes a customer product ID and
 * supplies the query text, name and identifier, and a generated response adapter reads the JSON
 * reply into the nested Data classes. The runtime calls serializeVariables to write
 * customerProductID as the query variable, and uses rootField for the selection tree. Equality and
 * hashing depend on customerProductID alone.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.MobileNumbersForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MobileNumbersForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.MobileNumberFragment
import de.elnonix.flex.graphql.selections.MobileNumbersForObservationQuerySelections

class MobileNumbersForObservationQuery(
  val customerProductID: String,
) : Query<MobileNumbersForObservationQuery.Data> {
  data class Data(val CustomerProduct: CustomerProduct) : Query.Data

  data class CustomerProduct(
    val __typename: String,
    val id: String,
    val onMobileCustomerProduct: OnMobileCustomerProduct?,
  )

  /**
   * Nullable because its fields are requested only inside the inline fragment on
   * MobileCustomerProduct in document().
   */
  data class OnMobileCustomerProduct(
    val mobileNumbers: List<MobileNumber>?,
  )

  /**
   * mobileNumberFragment carries the fields of the MobileNumberFragment spread that document()
   * selects on each element of mobileNumbers.
   */
  data class MobileNumber(
    val __typename: String,
    val mobileNumberFragment: MobileNumberFragment,
  )

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      de.elnonix.flex.graphql.type.Query.type)
      .selections(MobileNumbersForObservationQuerySelections.getCustomerProductSelections())
      .build()

  override fun adapter(): Adapter<Data> = ObjectAdapter(
      MobileNumbersForObservationQuery_ResponseAdapter.Data, false)

  /**
   * Both \$ and ${'$'} produce a literal dollar sign, so the sent text reads $customerProductID,
   * matching the variable written by serializeVariables.
   */
  override fun document(): String =
      "query MobileNumbersForObservation(\$customerProductID: String!) { CustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id ... on MobileCustomerProduct { mobileNumbers { __typename ...MobileNumberFragment } } } }  fragment MobileNumberFragment on MobileNumberCPS { __typename id number state ordered productServiceId ... on MNPImportCustomerProductService { otherContract { __typename mobileNumber mobileNumberIsVerified } } }"

  override fun id(): String = "0bac55ed5a035d3fb797e761ef6be166b4fda3b97dae5d95ed7fbf07509883dd"

  override fun name(): String = "MobileNumbersForObservation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = MobileNumbersForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  /**
   * Two queries with the same customerProductID are equal, and hashCode uses that same single
   * field, so equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MobileNumbersForObservationQuery) return false
    return customerProductID == other.customerProductID
  }

  override fun hashCode(): Int = customerProductID.hashCode()

  override fun toString(): String =
      "MobileNumbersForObservationQuery(customerProductID=$customerProductID)"

  companion object
}
