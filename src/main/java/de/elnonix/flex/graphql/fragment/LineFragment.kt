/*
 * Holds one line's data as immutable data classes: LineFragment implements Apollo's Fragment.Data
 * and nests order, activation and service records, each held in a property of its parent.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import de.elnonix.flex.graphql.type.TimeSlot

/**
 * Date-like fields such as booked, ordered and ends stay plain strings, with no parsing here.
 */
data class LineFragment(
  val __typename: String,
  val id: String,
  val state: String,
  val productServiceId: String,
  val booked: String,
  val ordered: String?,
  val activationDate: String?,
  val ends: String?,
  val orderState: OrderState?,
  val activationState: ActivationState,
  val onSIMCustomerProductService: OnSIMCustomerProductService?,
  val onDSLLineCustomerProductService: OnDSLLineCustomerProductService?
) : Fragment.Data {
  data class OrderState(
    val __typename: String,
    val started: String?,
    val finished: String?,
    val problem: Problem?
  )

  /**
   * Reached only through OrderState.problem, which may be null.
   */
  data class Problem(
    val __typename: String,
    val isFixableByUser: Boolean,
    val message: String
  )

  data class ActivationState(
    val __typename: String,
    val started: String?,
    val finished: String?
  )

  data class ProductServiceInfo(
    val __typename: String,
    val id: String,
    val isReplacementSIM: Boolean
  )

  /**
   * Unlike the other nested types, this and OnDSLLineCustomerProductService have no __typename
   * field.
   */
  data class OnSIMCustomerProductService(
    val iccid: String?,
    val shouldBeDelivered: Boolean?,
    val productServiceInfo: ProductServiceInfo
  )

  data class ActivationTime(
    val __typename: String,
    val confirmedDate: String,
    val confirmedTimeSlot: TimeSlot
  )

  data class OnDSLLineCustomerProductService(
    val activationTime: ActivationTime?
  )
}
