/*
 * Defines a GraphQL query that fetches a customer product by ID, along with SIM tracking details
 * for the lines of its mobile or FNET variant. The object carries one variable, customerProductID.
 * Apollo writes it through serializeVariables, sends document() or id(), and parses the reply
 * through adapter() into the nested Data, CustomerProduct, OnMobileCustomerProduct,
 * OnFNETCustomerProduct, Line and Line1 classes. Every class compares and hashes by value over all
 * its fields, so equal queries and equal responses are interchangeable.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.TrackingInfosForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.TrackingInfosForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.SIMTrackingDetails
import de.elnonix.flex.graphql.selections.TrackingInfosForObservationQuerySelections

class TrackingInfosForObservationQuery(
  val customerProductID: String,
) : Query<TrackingInfosForObservationQuery.Data> {
  /**
   * Describes the expected response as a field named data, typed as the schema's root Query and
   * carrying the precomputed selection tree; this tree has to agree with OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      "data",
      de.elnonix.flex.graphql.type.Query.type,
    ).selections(TrackingInfosForObservationQuerySelections.rootSelections).build()
  }

  /**
   * Wraps the generated response adapter for Data; the false argument is ObjectAdapter's buffering
   * flag, so the object is read directly rather than buffered first.
   */
  override fun adapter(): Adapter<Data> =
      ObjectAdapter(TrackingInfosForObservationQuery_ResponseAdapter.Data, false)

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Delegates to the variables adapter, which receives this instance; the document declares
   * $customerProductID as String!, and the non-null Kotlin type already guarantees a value is
   * present.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = TrackingInfosForObservationQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  /**
   * Equality depends only on customerProductID, so two queries for the same product are equal;
   * hashCode below hashes that same single field to stay consistent with it.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TrackingInfosForObservationQuery) return false
    if (customerProductID != other.customerProductID) return false
    return true
  }

  override fun hashCode(): Int {
    return customerProductID.hashCode()
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun toString(): String = "TrackingInfosForObservationQuery(customerProductID=$customerProductID)"

  data class Data(
    val CustomerProduct: CustomerProduct,
  ) : Query.Data

  /**
   * Mirrors the CustomerProduct selection: __typename and id are always selected, while each
   * nullable on* field corresponds to one "... on" branch of the document; setting one or both is
   * left to the response adapter.
   */
  class CustomerProduct(
    val __typename: String,
    val id: String,
    val onMobileCustomerProduct: OnMobileCustomerProduct?,
    val onFNETCustomerProduct: OnFNETCustomerProduct?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CustomerProduct) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (onMobileCustomerProduct != other.onMobileCustomerProduct) return false
      if (onFNETCustomerProduct != other.onFNETCustomerProduct) return false
      return true
    }

    /**
     * Folds the field hashes with factor 31, and a null branch adds 0; with both branches null,
     * the result is 961 * (31 * __typename.hashCode() + id.hashCode()).
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + (onMobileCustomerProduct?.hashCode() ?: 0)
      result = 31 * result + (onFNETCustomerProduct?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "CustomerProduct(__typename=$__typename, id=$id, onMobileCustomerProduct=$onMobileCustomerProduct, onFNETCustomerProduct=$onFNETCustomerProduct)"
  }

  /**
   * Accepts an ArrayList but exposes it through the read-only List type; the same list object is
   * stored, so later changes made through the caller's ArrayList show here.
   */
  class OnMobileCustomerProduct(
    lines: ArrayList<Line>,
  ) {
    val lines: List<Line> = lines

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnMobileCustomerProduct) return false
      // List equality compares element by element with Line.equals, so two branches holding the
      // same lines in a different order are not equal.
      if (lines != other.lines) return false
      return true
    }

    override fun hashCode(): Int {
      return lines.hashCode()
    }

    override fun toString(): String = "OnMobileCustomerProduct(lines=$lines)"
  }

  /**
   * Line and Line1 have identical fields because both inline branches select lines { __typename
   * ...SIMTrackingDetails }. sIMTrackingDetails is nullable because that fragment targets only
   * SIMCustomerProductService objects.
   */
  class Line(
    val __typename: String,
    val sIMTrackingDetails: SIMTrackingDetails?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Line) return false
      if (__typename != other.__typename) return false
      if (sIMTrackingDetails != other.sIMTrackingDetails) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (sIMTrackingDetails?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Line(__typename=$__typename, sIMTrackingDetails=$sIMTrackingDetails)"
  }

  /**
   * FNET counterpart of OnMobileCustomerProduct, holding Line1 items and storing the passed
   * ArrayList itself behind a read-only List.
   */
  class OnFNETCustomerProduct(
    lines: ArrayList<Line1>,
  ) {
    val lines: List<Line1> = lines

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnFNETCustomerProduct) return false
      if (lines != other.lines) return false
      return true
    }

    override fun hashCode(): Int {
      return lines.hashCode()
    }

    override fun toString(): String = "OnFNETCustomerProduct(lines=$lines)"
  }

  /**
   * Element type of the FNET branch; it is kept distinct from Line, so the two branches' lines
   * never compare equal to each other.
   */
  class Line1(
    val __typename: String,
    val sIMTrackingDetails: SIMTrackingDetails?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Line1) return false
      if (__typename != other.__typename) return false
      if (sIMTrackingDetails != other.sIMTrackingDetails) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (sIMTrackingDetails?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Line1(__typename=$__typename, sIMTrackingDetails=$sIMTrackingDetails)"
  }

  companion object {
    /**
     * Returned by id() to identify this exact operation; it is an opaque constant and is not
     * derived from anything at runtime.
     */
    const val OPERATION_ID: String =
        "f25efd516d1fd35f52414d137e1db30db39657b1987473ede16f3e411a5b881e"

    const val OPERATION_NAME: String = "TrackingInfosForObservation"

    /**
     * Writing ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string
     * template. The SIMTrackingDetails fragment definition is appended so that the sent document
     * is self-contained.
     */
    val OPERATION_DOCUMENT: String =
        "query TrackingInfosForObservation(${'$'}customerProductID: String!) { CustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id ... on MobileCustomerProduct { lines { __typename ...SIMTrackingDetails } } ... on FNETCustomerProduct { lines { __typename ...SIMTrackingDetails } } } }  fragment SIMTrackingDetails on SIMCustomerProductService { __typename id delivery { __typename state trackingDetails { __typename stateId stateLabel trackingURL } } }"
  }
}
