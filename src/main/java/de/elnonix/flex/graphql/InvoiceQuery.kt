/*
 * Defines a GraphQL query that fetches one named invoice for a customer product, with
 * customerProductID and name as its variables. The document selects the invoice through two inline
 * fragments, one on MobileCustomerProduct and one on FNETCustomerProduct, each spreading the
 * shared InvoiceData fragment. adapter() parses the response into CustomerProduct, which has one
 * nullable property per fragment branch. equals and hashCode compare both variables, so queries
 * differing only in the invoice name are distinct.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.InvoiceQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.InvoiceQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.InvoiceData
import de.elnonix.flex.graphql.selections.InvoiceQuerySelections

class InvoiceQuery(
  val customerProductID: String,
  val name: String
) : Query<InvoiceQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes both customerProductID and name as the $customerProductID and $name variables.
    InvoiceQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(InvoiceQuery_ResponseAdapter.Data,
      false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    )
    return builder.selections(InvoiceQuerySelections.selections).build()
  }

  /**
   * Because && binds tighter than ||, this is the same instance, or another InvoiceQuery whose two
   * variables both match.
   */
  override fun equals(other: Any?): Boolean = 
      this === other
      || other != null
      && other is InvoiceQuery
      && customerProductID == other.customerProductID
      && name == other.name

  override fun hashCode(): Int {
    var result = customerProductID.hashCode()
    // Combines the two hashes, for example hashes 1 and 2 give 31 * 1 + 2 = 33.
    result = (31 * result) + name.hashCode()
    return result
  }

  override fun toString(): String {
    var result = "InvoiceQuery("
    result += "customerProductID=$customerProductID, "
    result += "name=$name"
    result += ')'
    return result
  }

  data class Data(
    val CustomerProduct: CustomerProduct
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "f7b8b20f74ad3c4a6992bce10e4a017c68074b37211866e96a80aa91d109face"

    /**
     * The InvoiceData fragment definition follows the query in the same string, and $name is
     * passed to invoice in both type branches.
     */
    val OPERATION_DOCUMENT: String =
        "query Invoice(${'$'}customerProductID: String!, ${'$'}name: String!) { CustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id ... on MobileCustomerProduct { invoice(name: ${'$'}name) { __typename ...InvoiceData } } ... on FNETCustomerProduct { invoice(name: ${'$'}name) { __typename ...InvoiceData } } } }  fragment InvoiceData on Invoice { __typename base64Data contentType name }"

    const val OPERATION_NAME: String = "Invoice"
  }

  /**
   * Filled from the MobileCustomerProduct branch, and invoice may still be null inside it.
   */
  data class OnMobileCustomerProduct(
    val invoice: Invoice?
  )

  /**
   * invoiceData holds the fragment's base64Data, contentType and name fields.
   */
  data class Invoice(
    val __typename: String,
    val invoiceData: InvoiceData
  )

  data class OnFNETCustomerProduct(
    val invoice: Invoice1?
  )

  /**
   * Has the same shape as Invoice but serves the FNETCustomerProduct branch as its own type.
   */
  data class Invoice1(
    val __typename: String,
    val invoiceData: InvoiceData
  )

  /**
   * __typename and id are selected for every product type, and __typename shows which of the two
   * branch properties can apply.
   */
  data class CustomerProduct(
    val __typename: String,
    val id: String,
    val onMobileCustomerProduct: OnMobileCustomerProduct?,
    val onFNETCustomerProduct: OnFNETCustomerProduct?
  )
}
