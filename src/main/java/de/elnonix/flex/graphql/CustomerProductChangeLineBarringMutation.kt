/*
 * Describes the CustomerProductChangeLineBarring mutation, which sets a customer product's
 * barred-line state to isEnabled and reads back the product's type, id and resulting
 * hasBarredLine. The returned object can be of different types, so the document uses inline
 * fragments for MobileCustomerProduct and FNETCustomerProduct. Data mirrors these with one
 * nullable field per fragment, next to __typename and id. Unlike the other mutations here,
 * serializeVariables builds a new variables adapter instance and calls toJson on it.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.CustomerProductChangeLineBarringMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.CustomerProductChangeLineBarringMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.CustomerProductChangeLineBarringMutationSelections

public data class CustomerProductChangeLineBarringMutation(
  public val customerProductID: String,
  public val isEnabled: Boolean,
) : Mutation<CustomerProductChangeLineBarringMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun rootField(): CompiledField {
    val __main = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(CustomerProductChangeLineBarringMutationSelections.root).build()
    return __main
  }

  public override fun adapter(): Adapter<Data> =
      CustomerProductChangeLineBarringMutation_ResponseAdapter.Data.obj()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CustomerProductChangeLineBarringMutation_VariablesAdapter().toJson(writer, customScalarAdapters,
        this)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomerProductChangeLineBarringMutation) return false
    return customerProductID == other.customerProductID && isEnabled == other.isEnabled
  }

  public override fun hashCode(): Int {
    var result = customerProductID.hashCode()
    // isEnabled contributes the JVM Boolean hash, 1231 for true and 1237 for false, so the same
    // customerProductID gives different hashes for the two states.
    result = 31 * result + isEnabled.hashCode()
    return result
  }

  /**
   * Both fragment fields are nullable because each fragment applies only when the returned object
   * has that type; __typename tells which type came back and so which field to read hasBarredLine
   * from.
   */
  public data class CustomerProductChangeLineBarring(
    public val __typename: String,
    public val id: String,
    public val onMobileCustomerProduct: OnMobileCustomerProduct?,
    public val onFNETCustomerProduct: OnFNETCustomerProduct?,
  )

  public data class Data(
    public val CustomerProductChangeLineBarring: CustomerProductChangeLineBarring,
  ) : Mutation.Data

  public data class OnFNETCustomerProduct(
    public val hasBarredLine: Boolean,
  )

  public data class OnMobileCustomerProduct(
    public val hasBarredLine: Boolean,
  )

  public companion object {
    public val OPERATION_ID: String =
        "36cc749d8d192bab5418b106c917254740dd39a2674f6343bcb52d094f893735"

    /**
     * The variable isEnabled is sent as the argument desiredStateForHasBarredLine, and both
     * fragments select the same hasBarredLine field.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation CustomerProductChangeLineBarring(${'$'}customerProductID: String!, ${'$'}isEnabled: Boolean!) { CustomerProductChangeLineBarring(customerProductId: ${'$'}customerProductID, desiredStateForHasBarredLine: ${'$'}isEnabled) { __typename id ... on MobileCustomerProduct { hasBarredLine } ... on FNETCustomerProduct { hasBarredLine } } }"

    public val OPERATION_NAME: String = "CustomerProductChangeLineBarring"
  }
}
