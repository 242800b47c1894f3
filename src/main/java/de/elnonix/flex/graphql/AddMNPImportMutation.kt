/*
 * Sends a GraphQL mutation that takes one customer product ID and calls
 * mnpImportAddToCustomerProduct with it. From the reply it reads back only the created object's
 * type name and id. The ID is written as the only variable by the variables adapter. The reply is
 * parsed through adapter() into Data, and rootField() gives the same selection tree rooted at the
 * Mutation type. Because this is a data class, two instances with the same ID are equal and hash
 * alike.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.AddMNPImportMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddMNPImportMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.AddMNPImportMutationSelections

data class AddMNPImportMutation(
  public val customerProductID: String
): com.apollographql.apollo3.api.Mutation<AddMNPImportMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddMNPImportMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(AddMNPImportMutation_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data"
    , type = de.elnonix.flex.graphql.type.Mutation.type
    )
    builder.selections(AddMNPImportMutationSelections.addMNPImportSelections)
    return builder.build()
  }

  public data class Data(
    public val mnpImportAddToCustomerProduct: MnpImportAddToCustomerProduct
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Only __typename and id are selected, so this object carries no fragment, and both values are
   * non-null Strings.
   */
  public data class MnpImportAddToCustomerProduct(
    public val __typename: String,
    public val id: String
  )

  public companion object {
    public val OPERATION_ID: String =
        "20f2b907bff2c55709d24c20c56511c734ed8ea70daff1e99d27af4bdeb639f7"

    /**
     * No fragments are used, so the whole document is a single string; ${'$'} yields the literal $
     * of the GraphQL variable.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation AddMNPImport(${'$'}customerProductID: String!) { mnpImportAddToCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id } }"

    public val OPERATION_NAME: String = "AddMNPImport"
  }
}
