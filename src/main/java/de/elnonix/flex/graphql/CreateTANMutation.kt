/*
 * Describes the CreateTAN mutation, which sends a productID and a mobileNumber and gets back a
 * single String from tanCreate. The two constructor values are both the GraphQL variables and the
 * basis of equals and hashCode. serializeVariables passes this instance to the variables adapter,
 * and adapter() parses the reply into Data.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.CreateTANMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.CreateTANMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.CreateTANMutationSelections

public data class CreateTANMutation(
  public val productID: String,
  public val mobileNumber: String,
) : Mutation<CreateTANMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun rootField(): CompiledField {
    val __main = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(CreateTANMutationSelections.root).build()
    return __main
  }

  public override fun adapter(): Adapter<Data> = CreateTANMutation_ResponseAdapter.Data.obj()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateTANMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateTANMutation) return false
    return productID == other.productID &&
        mobileNumber == other.mobileNumber
  }

  /**
   * Combines the two hashes with the usual 31 multiplier, in field order; for productID "a" (hash
   * 97) and mobileNumber "b" (hash 98) it gives 31 * 97 + 98 = 3105, and larger values wrap
   * silently on Int overflow.
   */
  public override fun hashCode(): Int {
    var result = productID.hashCode()
    result = 31 * result + mobileNumber.hashCode()
    return result
  }

  /**
   * tanCreate is a plain String because the document selects a scalar with no sub-fields.
   */
  public data class Data(
    public val tanCreate: String,
  ) : Mutation.Data

  public companion object {
    public val OPERATION_ID: String =
        "cf821bbabfabc545e3597268640533d961b5dac35548a891c1ab4a74b9799833"

    public val OPERATION_DOCUMENT: String =
        "mutation CreateTAN(${'$'}productID: String!, ${'$'}mobileNumber: String!) { tanCreate(productId: ${'$'}productID, mobileNumber: ${'$'}mobileNumber) }"

    public val OPERATION_NAME: String = "CreateTAN"
  }
}
