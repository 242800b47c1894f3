/*
 * Defines a query with no variables that loads the `me` object: its marketing consent,
 * identification, details, address and a list of product summaries. Requests are built from
 * document(), id() and name(), and the reply is parsed by adapter() into the nested Data classes.
 * Identification, Details and Address each pair __typename with a fragment object. Since the class
 * holds no state, equals and hashCode are overridden so that all instances compare equal.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.CustomerQuery_ResponseAdapter
import de.elnonix.flex.graphql.fragment.CustomerAddress
import de.elnonix.flex.graphql.fragment.CustomerDetails
import de.elnonix.flex.graphql.fragment.CustomerIdentification
import de.elnonix.flex.graphql.selections.CustomerQuerySelections
import de.elnonix.flex.graphql.type.Consent
import de.elnonix.flex.graphql.type.LineActivationStateInfo

/**
 * A plain class rather than a data class, because a data class needs at least one constructor
 * property.
 */
class CustomerQuery() : Query<CustomerQuery.Data> {
  data class Data(
    val me: Me
  ) : Query.Data

  data class Me(
    val __typename: String,
    val id: String,
    val adConsent: AdConsent,
    val identification: Identification?,
    val details: Details?,
    val address: Address?,
    val customerProductInfos: List<CustomerProductInfo>
  )

  /**
   * The document aliases marketingConsent to adConsent, and the property and class names follow
   * that alias.
   */
  data class AdConsent(
    val __typename: String,
    val consent: Consent
  )

  /**
   * Wraps the CustomerIdentification fragment. Details and Address below wrap their own fragments
   * in the same way.
   */
  data class Identification(
    val __typename: String,
    val customerIdentification: CustomerIdentification
  )

  data class Details(
    val __typename: String,
    val customerDetails: CustomerDetails
  )

  data class Address(
    val __typename: String,
    val customerAddress: CustomerAddress
  )

  /**
   * lineActivationStateInfo is selected without subfields, so it arrives as a single value of the
   * imported type rather than as a nested object.
   */
  data class CustomerProductInfo(
    val __typename: String,
    val id: String,
    val state: String,
    val customLabel: String?,
    val productId: String,
    val booked: String,
    val lineActivationStateInfo: LineActivationStateInfo?
  )

  /**
   * meSelections is the root selection list for this query.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Query.type)
    .selections(CustomerQuerySelections.meSelections)
    .build()

  override fun adapter(): Adapter<Data> = CustomerQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  // This query has no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Every CustomerQuery equals every other one, because nothing in it can differ.
   */
  override fun equals(other: Any?): Boolean = other != null && other is CustomerQuery

  /**
   * The class's hash is a constant, so equal instances always share a hash code, as equals
   * requires.
   */
  override fun hashCode(): Int = CustomerQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String = "3c3c25b79fd37d7977e57424ddce50a2536befc62f9444c98faaa3bfe32e28aa"

    /**
     * The three fragment definitions follow the query body, and the adapter expects exactly the
     * fields listed there.
     */
    val OPERATION_DOCUMENT: String = "query Customer { me { __typename id adConsent: marketingConsent { __typename consent } identification { __typename ...CustomerIdentification } details { __typename ...CustomerDetails } address { __typename ...CustomerAddress } customerProductInfos { __typename id state customLabel productId booked lineActivationStateInfo } } }  fragment CustomerIdentification on Identification { __typename documentTypeId documentTypeName issuingCountry }  fragment CustomerDetails on Details { __typename firstName lastName dateOfBirth contactEmail }  fragment CustomerAddress on Address { __typename street houseNumber postalCode city countryCode }"

    /**
     * Matches the operation name "Customer" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "Customer"
  }
}
