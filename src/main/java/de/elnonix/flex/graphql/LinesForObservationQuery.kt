/*
 * Describes one GraphQL read that takes a customer product ID and fetches that product's lines for
 * its two product kinds, mobile and FNET, with each line carrying the shared LineFragment fields.
 * Apollo calls serializeVariables to send customerProductID and parses the reply through adapter()
 * into the nested Data, CustomerProduct and Line or Line1 classes. It also reads the selection
 * tree from rootField(). The document, id and name are fixed for the class, so only
 * customerProductID differs between instances. Results compare field by field.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.LinesForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.LinesForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.selections.LinesForObservationQuerySelections

/**
 * customerProductID is the only per-instance state: it fills the $customerProductID variable of
 * document() and is the only input to equals and hashCode.
 */
class LinesForObservationQuery(
  val customerProductID: String
) : Query<LinesForObservationQuery.Data> {

  class Data(
    val customerProduct: CustomerProduct
  ) : Query.Data {
    /**
     * kotlin.run is inline, so the early returns inside it leave equals itself; two Data objects
     * are equal exactly when their CustomerProduct values are.
     */
    override fun equals(other: Any?): Boolean = kotlin.run {
      if (this === other) return true
      if (other !is Data) return false
      if (customerProduct != other.customerProduct) return false
      return true
    }

    override fun hashCode(): Int = customerProduct.hashCode()

    override fun toString() = """Data(CustomerProduct=$customerProduct)"""
  }

  /**
   * onMobileCustomerProduct and onFNETCustomerProduct are nullable because their lines are
   * selected only under type-conditioned inline fragments in document(). An object that matches
   * neither condition has only __typename and id to give.
   */
  class CustomerProduct(
    val __typename: String,
    val id: String,
    val onMobileCustomerProduct: OnMobileCustomerProduct?,
    val onFNETCustomerProduct: OnFNETCustomerProduct?
  ) {
    override fun equals(other: Any?): Boolean = kotlin.run {
      if (this === other) return true
      if (other !is CustomerProduct) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (onMobileCustomerProduct != other.onMobileCustomerProduct) return false
      if (onFNETCustomerProduct != other.onFNETCustomerProduct) return false
      return true
    }

    /**
     * A null branch adds 0, so with both branches null the result is 31 * 31 * (31 * __typename
     * hash + id hash).
     */
    override fun hashCode(): Int = kotlin.run {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + (onMobileCustomerProduct?.hashCode() ?: 0)
      result = 31 * result + (onFNETCustomerProduct?.hashCode() ?: 0)
      return result
    }

    override fun toString() =
      """CustomerProduct(__typename=$__typename, id=$id, onMobileCustomerProduct=$onMobileCustomerProduct, onFNETCustomerProduct=$onFNETCustomerProduct)"""
  }

  class OnMobileCustomerProduct(
    val lines: List<Line>
  ) {
    override fun equals(other: Any?): Boolean = kotlin.run {
      if (this === other) return true
      if (other !is OnMobileCustomerProduct) return false
      if (lines != other.lines) return false
      return true
    }

    override fun hashCode(): Int = lines.hashCode()

    override fun toString() = """OnMobileCustomerProduct(lines=$lines)"""
  }

  class OnFNETCustomerProduct(
    val lines: List<Line1>
  ) {
    override fun equals(other: Any?): Boolean = kotlin.run {
      if (this === other) return true
      if (other !is OnFNETCustomerProduct) return false
      if (lines != other.lines) return false
      return true
    }

    override fun hashCode(): Int = lines.hashCode()

    override fun toString() = """OnFNETCustomerProduct(lines=$lines)"""
  }

  /**
   * Line and Line1 have the same fields but are separate classes, one for each inline fragment.
   * Because equals checks the exact class, a Line never equals a Line1, even when the typename, id
   * and fragment are identical.
   */
  class Line(
    val __typename: String,
    val id: String,
    val lineFragment: LineFragment
  ) {
    override fun equals(other: Any?): Boolean = kotlin.run {
      if (this === other) return true
      if (other !is Line) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (lineFragment != other.lineFragment) return false
      return true
    }

    override fun hashCode(): Int = kotlin.run {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + lineFragment.hashCode()
      return result
    }

    override fun toString() =
      """Line(__typename=$__typename, id=$id, lineFragment=$lineFragment)"""
  }

  class Line1(
    val __typename: String,
    val id: String,
    val lineFragment: LineFragment
  ) {
    override fun equals(other: Any?): Boolean = kotlin.run {
      if (this === other) return true
      if (other !is Line1) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (lineFragment != other.lineFragment) return false
      return true
    }

    override fun hashCode(): Int = kotlin.run {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + lineFragment.hashCode()
      return result
    }

    override fun toString() =
      """Line1(__typename=$__typename, id=$id, lineFragment=$lineFragment)"""
  }

  /**
   * Creates a new variables adapter on each call, which writes customerProductID into the JSON
   * variables object.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ): Unit = LinesForObservationQuery_VariablesAdapter().toJson(writer,
      customScalarAdapters, this)

  /**
   * The Data response adapter is wrapped in ObjectAdapter with its buffered argument set to false.
   */
  override fun adapter(): Adapter<Data> = ObjectAdapter(LinesForObservationQuery_ResponseAdapter.Data,
      false)

  /**
   * The root field is named data and has the schema's Query type; its sub-selections come from the
   * CustomerProduct selections and mirror the tree spelled out in document().
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
  ).selections(LinesForObservationQuerySelections.getCustomerProductSelections()).build()

  override fun equals(other: Any?): Boolean = kotlin.run {
    if (this === other) return true
    if (other !is LinesForObservationQuery) return false
    if (customerProductID != other.customerProductID) return false
    return true
  }

  override fun hashCode() = customerProductID.hashCode()

  override fun toString() = "LinesForObservationQuery(customerProductID=$customerProductID)"

  override fun id(): String = "360a8da12809181bef2808e910a7a4f7fea7ccf861782af67bd582ecde1e6f5f"

  override fun name(): String = "LinesForObservation"

  /**
   * ${'$'} yields a literal dollar sign so Kotlin does not interpolate $customerProductID. The
   * LineFragment definition, including its SIM and DSL type-conditioned parts, follows the query
   * in the same string.
   */
  override fun document(): String =
      "query LinesForObservation(${'$'}customerProductID: String!) { CustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id ... on MobileCustomerProduct { lines { __typename id ...LineFragment } } ... on FNETCustomerProduct { lines { __typename id ...LineFragment } } } }  fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends orderState { __typename started finished problem { __typename isFixableByUser message } } activationState { __typename started finished } ... on SIMCustomerProductService { iccid shouldBeDelivered productServiceInfo { __typename id isReplacementSIM } } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }"
}
