/*
 * Describes the CreateVoucherRefund mutation, which sends six required String variables and reads
 * back the __typename and id of the created refund object. The constructor values are the
 * variables: serializeVariables writes them through the variables adapter, equals and hashCode
 * compare all of them, and adapter() turns the reply into Data. Some variable names in document()
 * differ from the server argument names they feed, so renaming a property means checking the
 * document text as well.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.CreateVoucherRefundMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.CreateVoucherRefundMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.CreateVoucherRefundMutationSelections

public data class CreateVoucherRefundMutation(
  public val voucherType: String,
  public val voucherCode: String,
  public val productID: String,
  public val customerProductID: String,
  public val feeID: String,
  public val useCase: String,
) : Mutation<CreateVoucherRefundMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun rootField(): CompiledField {
    val __main = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(CreateVoucherRefundMutationSelections.root).build()
    return __main
  }

  public override fun adapter(): Adapter<Data> = CreateVoucherRefundMutation_ResponseAdapter.Data.obj()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CreateVoucherRefundMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CreateVoucherRefundMutation) return false
    // All six fields must match; a difference in any one of them, even only in useCase, makes the
    // requests unequal.
    return voucherType == other.voucherType &&
        voucherCode == other.voucherCode &&
        productID == other.productID &&
        customerProductID == other.customerProductID &&
        feeID == other.feeID &&
        useCase == other.useCase
  }

  /**
   * Folds the six hashes in declaration order, multiplying by 31 before each addition, so swapping
   * two values such as productID and customerProductID usually changes the result.
   */
  public override fun hashCode(): Int {
    var result = voucherType.hashCode()
    result = 31 * result + voucherCode.hashCode()
    result = 31 * result + productID.hashCode()
    result = 31 * result + customerProductID.hashCode()
    result = 31 * result + feeID.hashCode()
    result = 31 * result + useCase.hashCode()
    return result
  }

  public data class CreateVoucherRefund(
    public val __typename: String,
    public val id: String,
  )

  public data class Data(
    public val createVoucherRefund: CreateVoucherRefund,
  ) : Mutation.Data

  public companion object {
    public val OPERATION_ID: String =
        "9d2d5f950724cd16a91a3fec03e16f23727c4fcffc1f5b10e8f4c68a5d0250a6"

    /**
     * Within the call, productID is passed as productId, customerProductID as customerProductId,
     * feeID as belongsToCustomerProductServiceId and useCase as voucherUseCase, while voucherType
     * and voucherCode keep their names.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation CreateVoucherRefund(${'$'}voucherType: String!, ${'$'}voucherCode: String!, ${'$'}productID: String!, ${'$'}customerProductID: String!, ${'$'}feeID: String!, ${'$'}useCase: String!) { createVoucherRefund(voucherType: ${'$'}voucherType, voucherCode: ${'$'}voucherCode, productId: ${'$'}productID, customerProductId: ${'$'}customerProductID, belongsToCustomerProductServiceId: ${'$'}feeID, voucherUseCase: ${'$'}useCase) { __typename id } }"

    public val OPERATION_NAME: String = "CreateVoucherRefund"
  }
}
