/*
 * Defines a query that loads one customer product by its ID together with fields that only some
 * product types have. The Apollo client sends document() or id() with name(), writes the single
 * variable through serializeVariables, then parses the reply with adapter() into the nested Data
 * classes. The On… classes hold the fields of the inline fragments and are nullable, because each
 * one applies only when the product's runtime type matches. rootField() describes the same
 * selection tree for use by the normalized cache.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.CustomerProductForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.CustomerProductForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.LineActivationFragment
import de.elnonix.flex.graphql.selections.CustomerProductForObservationQuerySelections

/**
 * A data class, so two instances with the same customerProductID are equal and hash alike.
 */
data class CustomerProductForObservationQuery(
  val customerProductID: String
) : Query<CustomerProductForObservationQuery.Data> {

  data class Data(
    val CustomerProduct: CustomerProduct
  ) : Query.Data

  /**
   * Holds the fields selected on every product type; terminationMode sits last in the document but
   * is declared here with the other common fields.
   */
  data class CustomerProduct(
    val __typename: String,
    val id: String,
    val state: String,
    val productId: String,
    val customLabel: String?,
    val starts: String,
    val ends: String?,
    val terminationMode: String?,
    val onFNETCustomerProduct: OnFNETCustomerProduct?,
    val onFUNKCustomerProduct: OnFUNKCustomerProduct?,
    val onMobileCustomerProduct: OnMobileCustomerProduct?
  )

  /**
   * The LineActivationFragment spread becomes a property that holds the fragment's own fields.
   */
  data class OnFNETCustomerProduct(
    val hasBarredLine: Boolean,
    val lineActivationFragment: LineActivationFragment
  )

  data class OnFUNKCustomerProduct(
    val lineActivationFragment: LineActivationFragment
  )

  /**
   * Mobile products carry no line activation data, because the document does not spread the
   * fragment for that type.
   */
  data class OnMobileCustomerProduct(
    val remainingPause: Int,
    val hasBarredLine: Boolean
  )

  /**
   * The tree is built on the schema's Query type under the key "data", which is the root of a
   * GraphQL response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Query.type)
    .selections(CustomerProductForObservationQuerySelections.getRootSelections)
    .build()

  override fun adapter(): Adapter<Data> = CustomerProductForObservationQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter writes customerProductID under the same name that the document
    // declares as $customerProductID.
    CustomerProductForObservationQuery_VariablesAdapter().toJson(writer, customScalarAdapters, this)
  }

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    /**
     * Returned by id(), so servers that look up operations by ID rely on this value matching
     * OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "01ba3bbc15b558269ac4b0651fe90f0e97b91b9981476c4fea417ba843308aa4"

    /**
     * The fragment definition comes after the query text. Editing this string does not change the
     * data classes or the response adapter, so these must be kept in step by hand.
     */
    val OPERATION_DOCUMENT: String = "query CustomerProductForObservation(\$customerProductID: String!) { CustomerProduct(customerProductId: \$customerProductID) { __typename id state productId customLabel starts ends ... on FNETCustomerProduct { hasBarredLine ...LineActivationFragment } ... on FUNKCustomerProduct { ...LineActivationFragment } ... on MobileCustomerProduct { remainingPause hasBarredLine } terminationMode } }  fragment LineActivationFragment on CustomerProduct { __typename lineActivationState { __typename started problem { __typename isFixableByUser message description } finished } }"

    const val OPERATION_NAME: String = "CustomerProductForObservation"
  }
}
