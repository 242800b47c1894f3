/*
 * Describes an Apollo GraphQL query that fetches delivery details for the lines of one customer
 * product by its ID. The instance carries the ID: serializeVariables writes it, rootField supplies
 * the selection tree, and adapter parses the reply into Data. Lines are requested through two
 * inline fragments, one on FNET products and one on mobile products, so the reply splits into two
 * nullable branches, each with its own line type.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.DeliveryDetailsForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.DeliveryDetailsForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.DeliveryDetailsForObservation
import de.elnonix.flex.graphql.selections.DeliveryDetailsForObservationQuerySelections

data class DeliveryDetailsForObservationQuery(
  val customerProductID: String
) : Query<DeliveryDetailsForObservationQuery.Data> {
  override fun adapter(): Adapter<Data> = DeliveryDetailsForObservationQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  ).selections(
    DeliveryDetailsForObservationQuerySelections.customerProductQuery
  ).build()

  /**
   * Writes the only variable, customerProductID, which the document requires to be non-null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
      DeliveryDetailsForObservationQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String =
        "8a4757a1acca1ca9a772bf357df9a2ef5edf5def000c0888208c4b894b0133ce"

    /**
     * Both inline fragments select the same lines shape, and each line's delivery lists the
     * possibilities with earliest, deadline and later dates per provider.
     */
    const val OPERATION_DOCUMENT: String =
        "query DeliveryDetailsForObservation(\$customerProductID: String!) { CustomerProduct(customerProductId: \$customerProductID) { __typename id ... on FNETCustomerProduct { lines { __typename ...DeliveryDetailsForObservation } } ... on MobileCustomerProduct { lines { __typename ...DeliveryDetailsForObservation } } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment DeliveryDetailsForObservation on SIMCustomerProductService { __typename id delivery { __typename deliveryProvider address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } } }"

    val OPERATION_NAME: String = "DeliveryDetailsForObservation"
  }

  data class Data(
    val CustomerProduct: CustomerProduct
  ) : Query.Data

  /**
   * Each branch is set only when __typename matches its type condition; a product that matches
   * neither leaves both null.
   */
  data class CustomerProduct(
    val __typename: String,
    val id: String,
    val onFNETCustomerProduct: OnFNETCustomerProduct?,
    val onMobileCustomerProduct: OnMobileCustomerProduct?
  )

  data class OnFNETCustomerProduct(
    val lines: List<Line?>
  )

  /**
   * The fragment applies only to SIMCustomerProductService, so a line of another type yields null
   * here; the list elements themselves may also be null.
   */
  data class Line(
    val __typename: String,
    val deliveryDetailsForObservation: DeliveryDetailsForObservation?
  )

  data class OnMobileCustomerProduct(
    val lines: List<Line1?>
  )

  /**
   * Same shape as Line, but a separate type because it comes from the mobile branch.
   */
  data class Line1(
    val __typename: String,
    val deliveryDetailsForObservation: DeliveryDetailsForObservation?
  )
}
