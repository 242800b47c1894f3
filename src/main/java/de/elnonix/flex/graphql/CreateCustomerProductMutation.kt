/*
 * Describes the CreateCustomerProduct mutation for the Apollo Kotlin client. The instance carries
 * the single productID variable, and serializeVariables hands it to the variables adapter.
 * adapter() reads the reply into Data, which holds the new CustomerProductAdd object's __typename
 * and id. document(), name() and id() return the fixed strings in the companion object, and
 * rootField() ties the selection tree to the schema's Mutation type.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.CreateCustomerProductMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.CreateCustomerProductMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.CreateCustomerProductMutationSelections

public data class CreateCustomerProductMutation(
  public val productID: String,
) : Mutation<CreateCustomerProductMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun rootField(): CompiledField {
    // The schema Mutation type is written fully qualified because the bare name Mutation here is
    // the imported Apollo interface that this class implements.
    val __main = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(CreateCustomerProductMutationSelections.root).build()
    return __main
  }

  public override fun adapter(): Adapter<Data> = CreateCustomerProductMutation_ResponseAdapter.Data.obj()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateCustomerProductMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateCustomerProductMutation) return false
    // Equality and hashing use only productID, so two requests for the same product compare equal.
    return productID == other.productID
  }

  public override fun hashCode(): Int = productID.hashCode()

  public data class CustomerProductAdd(
    public val __typename: String,
    public val id: String,
  )

  public data class Data(
    public val CustomerProductAdd: CustomerProductAdd,
  ) : Mutation.Data

  public companion object {
    public val OPERATION_ID: String =
        "45bdbe5eb935054241f3f73bb6fe3b52ce31af0f642b1ab23c3705c30652ab5c"

    /**
     * ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin string template;
     * the variable $productID feeds the server argument productId.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation CreateCustomerProduct(${'$'}productID: String!) { CustomerProductAdd(productId: ${'$'}productID) { __typename id } }"

    public val OPERATION_NAME: String = "CreateCustomerProduct"
  }
}
