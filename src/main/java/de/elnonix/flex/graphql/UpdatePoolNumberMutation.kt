/*
 * Defines a GraphQL mutation that assigns phoneNumber as the mobile number of the customer product
 * service identified by poolNumberID, and returns that service's id, state and number. Apollo
 * reads the operation text, identifier and name from the companion constants, writes both
 * constructor values as variables through serializeVariables, and parses the reply into Data with
 * adapter().
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.UpdatePoolNumberMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdatePoolNumberMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdatePoolNumberMutationSelections

/**
 * The property names differ from the arguments they feed: poolNumberID is sent as
 * customerProductServiceId, and phoneNumber is sent as mobileNumber.
 */
data class UpdatePoolNumberMutation(
  public val phoneNumber: String,
  public val poolNumberID: String,
) : Mutation<UpdatePoolNumberMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Calls the variables adapter object directly, passing this instance so that both constructor
   * values are written as JSON variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      UpdatePoolNumberMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public override fun adapter(): ObjectAdapter<Data> = UpdatePoolNumberMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Mutation.type
      ).selections(UpdatePoolNumberMutationSelections.mutationSelections).build()

  public data class Data(
    public val mobileNumberUpdate: MobileNumberUpdate,
  ) : Mutation.Data

  /**
   * number is nullable, so callers reading the reply have to handle a missing number.
   */
  public data class MobileNumberUpdate(
    public val __typename: String,
    public val id: String,
    public val state: String,
    public val number: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "3f531c910879ce2dabaa9eed7eb01fc0fef27436b840b39f33b1ce5346b38e9c"

    /**
     * This operation has no fragments, so the four fields of MobileNumberUpdate mirror the inline
     * selection set one to one.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation UpdatePoolNumber(${'$'}phoneNumber: String!, ${'$'}poolNumberID: String!) { mobileNumberUpdate(mobileNumber: ${'$'}phoneNumber, customerProductServiceId: ${'$'}poolNumberID) { __typename id state number } }"

    public val OPERATION_NAME: String = "UpdatePoolNumber"
  }
}
