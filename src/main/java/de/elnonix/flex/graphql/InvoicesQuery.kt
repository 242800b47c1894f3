/*
 * Describes the GraphQL operation that fetches the invoices of one customer product, along with
 * the typed result it produces through Apollo's Query interface. serializeVariables writes the
 * constructor's customerProductID as the only variable, using the generated variables adapter.
 * document() holds the query text that is sent to the server. The ObjectAdapter returned by
 * adapter() parses the reply into Data, where CustomerProduct carries invoices only through the
 * type-condition branch that matched. rootField() supplies the compiled selection tree that the
 * Apollo runtime uses when it reads or writes the result.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.InvoicesQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.InvoicesQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.InvoiceReference
import de.elnonix.flex.graphql.selections.InvoicesQuerySelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName", "FunctionName")
data class InvoicesQuery(val customerProductID: String) : Query<InvoicesQuery.Data> {
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.elnonix.flex.graphql.type.Query.type
  ).selections(
    InvoicesQuerySelections.customerProductSelections
  ).build()

  /**
   * Passing false leaves buffering off, so the wrapped Data adapter reads straight from the JSON
   * stream.
   */
  override fun adapter(): Adapter<Data> = ObjectAdapter(
      InvoicesQuery_ResponseAdapter.Data,
      false
  )

  /**
   * Invoices are selected separately on MobileCustomerProduct and on FNETCustomerProduct, so a
   * product of any other type comes back with only __typename and id. Both branches reuse the
   * InvoiceReference fragment that is defined after the operation.
   */
  override fun document(): String = "query Invoices(\$customerProductID: String!) { CustomerProduct(customerProductId: \$customerProductID) { __typename id ... on MobileCustomerProduct { invoices { __typename ...InvoiceReference } } ... on FNETCustomerProduct { invoices { __typename ...InvoiceReference } } } }  fragment InvoiceReference on InvoiceListItem { __typename name invoiceDate year month amount }"

  override fun id(): String = "0ca445eb5ef198c6a5682118e9a6c75af2ee7691acfc7b7fce5f6c7e2309402f"

  override fun name(): String = "Invoices"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    InvoicesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val CustomerProduct: CustomerProduct
  ) : Query.Data

  /**
   * onMobileCustomerProduct and onFNETCustomerProduct mirror the two inline fragments of the
   * query. A branch whose type condition does not match __typename is left null.
   */
  data class CustomerProduct(
    val __typename: String,
    val id: String,
    val onMobileCustomerProduct: OnMobileCustomerProduct?,
    val onFNETCustomerProduct: OnFNETCustomerProduct?
  )

  data class OnMobileCustomerProduct(
    val invoices: List<Invoice>?
  )

  data class Invoice(
    val __typename: String,
    val invoiceReference: InvoiceReference
  )

  data class OnFNETCustomerProduct(
    val invoices: List<Invoice1>?
  )

  /**
   * Invoice1 has the same shape as Invoice but is a separate class because it belongs to the
   * FNETCustomerProduct branch, so code that handles both lists must treat the two types apart.
   */
  data class Invoice1(
    val __typename: String,
    val invoiceReference: InvoiceReference
  )

  /**
   * This is an empty companion object, so extension members can be declared on
   * InvoicesQuery.Companion.
   */
  companion object
}
