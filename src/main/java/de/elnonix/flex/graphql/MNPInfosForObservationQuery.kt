/*
 * Describes one GraphQL read that takes a customer product ID and fetches the mobile numbers of
 * that product when it is a mobile product, along with MNPInfosFragment details where a number has
 * them. Apollo sends customerProductID through serializeVariables and parses the reply via
 * adapter() into Data, CustomerProduct, OnMobileCustomerProduct and MobileNumber. It reads the
 * selection tree from rootField(). Only customerProductID differs between instances.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.MNPInfosForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.MNPInfosForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.MNPInfosFragment
import de.elnonix.flex.graphql.selections.MNPInfosForObservationQuerySelections

class MNPInfosForObservationQuery(
  val customerProductID: String
) : Query<MNPInfosForObservationQuery.Data> {

  class Data(
    val customerProduct: CustomerProduct
  ) : Query.Data {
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
   * Only the MobileCustomerProduct inline fragment is selected here, so onMobileCustomerProduct is
   * the single type-conditioned field, and for any other product type it has nothing to hold.
   */
  class CustomerProduct(
    val __typename: String,
    val id: String,
    val onMobileCustomerProduct: OnMobileCustomerProduct?
  ) {
    override fun equals(other: Any?): Boolean = kotlin.run {
      if (this === other) return true
      if (other !is CustomerProduct) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (onMobileCustomerProduct != other.onMobileCustomerProduct) return false
      return true
    }

    override fun hashCode(): Int = kotlin.run {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + (onMobileCustomerProduct?.hashCode() ?: 0)
      return result
    }

    override fun toString() =
      """CustomerProduct(__typename=$__typename, id=$id, onMobileCustomerProduct=$onMobileCustomerProduct)"""
  }

  /**
   * Null and an empty list differ in equals and also in hashCode, since null hashes to 0 and an
   * empty List hashes to 1.
   */
  class OnMobileCustomerProduct(
    val mobileNumbers: List<MobileNumber>?
  ) {
    override fun equals(other: Any?): Boolean = kotlin.run {
      if (this === other) return true
      if (other !is OnMobileCustomerProduct) return false
      if (mobileNumbers != other.mobileNumbers) return false
      return true
    }

    override fun hashCode(): Int = mobileNumbers?.hashCode() ?: 0

    override fun toString() = """OnMobileCustomerProduct(mobileNumbers=$mobileNumbers)"""
  }

  /**
   * mNPInfosFragment is nullable because MNPInfosFragment applies only to
   * MNPImportCustomerProductService; a mobile number of another type carries just __typename and
   * id.
   */
  class MobileNumber(
    val __typename: String,
    val id: String,
    val mNPInfosFragment: MNPInfosFragment?
  ) {
    override fun equals(other: Any?): Boolean = kotlin.run {
      if (this === other) return true
      if (other !is MobileNumber) return false
      if (__typename != other.__typename) return false
      if (id != other.id) return false
      if (mNPInfosFragment != other.mNPInfosFragment) return false
      return true
    }

    /**
     * With a null fragment the last term is 0, giving 31 * (31 * __typename hash + id hash).
     */
    override fun hashCode(): Int = kotlin.run {
      var result = __typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + (mNPInfosFragment?.hashCode() ?: 0)
      return result
    }

    override fun toString() =
      """MobileNumber(__typename=$__typename, id=$id, mNPInfosFragment=$mNPInfosFragment)"""
  }

  /**
   * customerProductID is the only variable, and it is written through a new variables adapter on
   * each call.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters
  ): Unit = MNPInfosForObservationQuery_VariablesAdapter().toJson(writer,
      customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = ObjectAdapter(MNPInfosForObservationQuery_ResponseAdapter.Data,
      false)

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
  ).selections(
      MNPInfosForObservationQuerySelections.getCustomerProductSelections()).build()

  /**
   * Equality ignores everything except customerProductID, so two queries for the same product
   * compare equal and hash alike.
   */
  override fun equals(other: Any?): Boolean = kotlin.run {
    if (this === other) return true
    if (other !is MNPInfosForObservationQuery) return false
    if (customerProductID != other.customerProductID) return false
    return true
  }

  override fun hashCode() = customerProductID.hashCode()

  override fun toString() =
    "MNPInfosForObservationQuery(customerProductID=$customerProductID)"

  override fun id(): String = "8d1fe41ae027dbdf705851290e13c91b059ee06a99cbc6b8653d75f93b575cf2"

  override fun name(): String = "MNPInfosForObservation"

  /**
   * ${'$'} keeps the variable reference literal; the MNPInfosFragment definition follows the query
   * text in the same document string.
   */
  override fun document(): String =
      "query MNPInfosForObservation(${'$'}customerProductID: String!) { CustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id ... on MobileCustomerProduct { mobileNumbers { __typename id ...MNPInfosFragment } } } }  fragment MNPInfosFragment on MNPImportCustomerProductService { __typename id otherProviderShortcut otherProviderCustomName otherContract { __typename contractType mobileNumber mobileNumberIsVerified } mnpInfos { __typename confirmedPortingDate lastPortingResult problemCode problemReason } }"
}
