/*
 * Holds one hardware entry parsed from a response: identifiers and order and payment flags at the
 * top, a wrapper around a ProductServiceFragment, and a delivery record. That record has an
 * optional address listing delivery possibilities and optional tracking details. Every class
 * implements equals, hashCode and toString by value over all its fields, recursing into nested
 * objects, so whole trees compare structurally. hashCode folds the fields in declaration order
 * with multiplier 31 and counts each null as 0, which keeps it consistent with equals.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Fragment
import de.elnonix.flex.graphql.type.DeliveryState

/**
 * orderInitiated and paymentPending must always be supplied, while ordered and paymentSuccessful
 * may be null, so paymentSuccessful has three distinct values (true, false and null), each
 * compared and hashed separately.
 */
class HardwareFragment(
  val __typename: String,
  val id: String,
  val state: String,
  val ordered: String?,
  val orderInitiated: Boolean,
  val paymentPending: Boolean,
  val paymentSuccessful: Boolean?,
  val productServiceInfo: ProductServiceInfo,
  val delivery: Delivery,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HardwareFragment) return false
    return __typename == other.__typename &&
        id == other.id &&
        state == other.state &&
        ordered == other.ordered &&
        orderInitiated == other.orderInitiated &&
        paymentPending == other.paymentPending &&
        paymentSuccessful == other.paymentSuccessful &&
        productServiceInfo == other.productServiceInfo &&
        delivery == other.delivery
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + state.hashCode()
    result = 31 * result + (ordered?.hashCode() ?: 0)
    // Boolean hashes are 1231 for true and 1237 for false. Flipping orderInitiated alone therefore
    // changes the result by 6 * 31^4 = 5,541,126, because four later steps each multiply by 31.
    result = 31 * result + orderInitiated.hashCode()
    result = 31 * result + paymentPending.hashCode()
    // A null paymentSuccessful adds 0, so it hashes apart from false (1237), matching equals,
    // which also treats the two as different.
    result = 31 * result + (paymentSuccessful?.hashCode() ?: 0)
    result = 31 * result + productServiceInfo.hashCode()
    result = 31 * result + delivery.hashCode()
    return result
  }

  override fun toString(): String = "HardwareFragment(" +
      "__typename=$__typename, " +
      "id=$id, " +
      "state=$state, " +
      "ordered=$ordered, " +
      "orderInitiated=$orderInitiated, " +
      "paymentPending=$paymentPending, " +
      "paymentSuccessful=$paymentSuccessful, " +
      "productServiceInfo=$productServiceInfo, " +
      "delivery=$delivery" +
      ')'

  /**
   * The fields of the shared ProductServiceFragment sit one level down under
   * productServiceFragment; equality checks __typename first and then the whole fragment.
   */
  class ProductServiceInfo(
    val productServiceFragment: ProductServiceFragment,
    val __typename: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProductServiceInfo) return false
      return __typename == other.__typename &&
          productServiceFragment == other.productServiceFragment
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + productServiceFragment.hashCode()
      return result
    }

    override fun toString(): String = "ProductServiceInfo(__typename=$__typename, " +
        "productServiceFragment=$productServiceFragment)"
  }

  /**
   * Every member but __typename may be null; equals treats two nulls as matching, and each null
   * field adds 0 to the hash.
   */
  class Delivery(
    val __typename: String,
    val address: Address?,
    val deliveryProvider: String?,
    val state: DeliveryState?,
    val trackingDetails: TrackingDetails?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Delivery) return false
      return __typename == other.__typename &&
          address == other.address &&
          deliveryProvider == other.deliveryProvider &&
          state == other.state &&
          trackingDetails == other.trackingDetails
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (address?.hashCode() ?: 0)
      result = 31 * result + (deliveryProvider?.hashCode() ?: 0)
      result = 31 * result + (state?.hashCode() ?: 0)
      result = 31 * result + (trackingDetails?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Delivery(__typename=$__typename, address=$address, " +
        "deliveryProvider=$deliveryProvider, state=$state, trackingDetails=$trackingDetails)"
  }

  /**
   * deliveryPossibilities is required but may be empty; list equality goes element by element in
   * order, so the same possibilities in a different order make two addresses unequal.
   */
  class Address(
    val __typename: String,
    val deliveryPossibilities: List<DeliveryPossibility>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Address) return false
      return __typename == other.__typename &&
          deliveryPossibilities == other.deliveryPossibilities
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + deliveryPossibilities.hashCode()
      return result
    }

    override fun toString(): String = "Address(__typename=$__typename, deliveryPossibilities=$deliveryPossibilities)"
  }

  /**
   * stateId and stateLabel are required while trackingURL is optional; all four fields take part
   * in equality and hashing.
   */
  class TrackingDetails(
    val __typename: String,
    val stateId: String,
    val stateLabel: String,
    val trackingURL: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TrackingDetails) return false
      return __typename == other.__typename &&
          stateId == other.stateId &&
          stateLabel == other.stateLabel &&
          trackingURL == other.trackingURL
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + stateId.hashCode()
      result = 31 * result + stateLabel.hashCode()
      result = 31 * result + (trackingURL?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "TrackingDetails(__typename=$__typename, stateId=$stateId, " +
        "stateLabel=$stateLabel, trackingURL=$trackingURL)"
  }

  /**
   * Pairs a DeliveryPossibilityFragment with its __typename; two wrappers are equal only when both
   * the typename and the fragment compare equal.
   */
  class DeliveryPossibility(
    val __typename: String,
    val deliveryPossibilityFragment: DeliveryPossibilityFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DeliveryPossibility) return false
      return __typename == other.__typename &&
          deliveryPossibilityFragment == other.deliveryPossibilityFragment
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + deliveryPossibilityFragment.hashCode()
      return result
    }

    override fun toString(): String = "DeliveryPossibility(__typename=$__typename, " +
        "deliveryPossibilityFragment=$deliveryPossibilityFragment)"
  }
}
