/*
 * Defines a GraphQL mutation that sets whether the SIM service identified by simID should be
 * delivered, and reads the affected line back through LineFragment. The constructor values become
 * the $simID and $shouldBeDelivered variables through serializeVariables. adapter() turns the
 * reply into Data, whose only payload is __typename plus the fragment. rootField() exposes the
 * same selections for Apollo's cache handling.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import de.elnonix.flex.graphql.adapter.UpdateSIMShouldBeDeliveredMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateSIMShouldBeDeliveredMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.selections.UpdateSIMShouldBeDeliveredMutationSelections

/**
 * simID is sent as the customerProductServiceId argument, and shouldBeDelivered fills the non-null
 * Boolean! variable.
 */
data class UpdateSIMShouldBeDeliveredMutation(
  public val simID: String,
  public val shouldBeDelivered: Boolean,
) : Mutation<UpdateSIMShouldBeDeliveredMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      UpdateSIMShouldBeDeliveredMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
      this)

  public override fun adapter(): ObjectAdapter<Data> =
      UpdateSIMShouldBeDeliveredMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Mutation.type
      ).selections(UpdateSIMShouldBeDeliveredMutationSelections.mutationSelections).build()

  public data class Data(
    public val simShouldBeDeliveredUpdate: SimShouldBeDeliveredUpdate,
  ) : Mutation.Data

  /**
   * Only __typename is selected directly, and every other field comes through lineFragment.
   * Subtype fields such as iccid or activationTime apply only when the server's type is
   * SIMCustomerProductService or DSLLineCustomerProductService.
   */
  public data class SimShouldBeDeliveredUpdate(
    public val __typename: String,
    public val lineFragment: LineFragment,
  )

  public companion object {
    /**
     * Returned by id(). Apollo can send this identifier in place of the full document, so it has
     * to correspond to OPERATION_DOCUMENT.
     */
    public const val OPERATION_ID: String =
        "187eb3de16e0167171b2afdeb625ecade0af06f3d8ae25055194bd8d868341e4"

    /**
     * LineFragment targets LineCustomerProductService and uses inline fragments for the SIM and
     * DSL subtypes. As a result, the updated shouldBeDelivered value comes back only inside the
     * SIM branch. The fragment definition follows the mutation in the same string.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation UpdateSIMShouldBeDelivered(${'$'}simID: String!, ${'$'}shouldBeDelivered: Boolean!) { simShouldBeDeliveredUpdate(customerProductServiceId: ${'$'}simID, shouldBeDelivered: ${'$'}shouldBeDelivered) { __typename ...LineFragment } }  fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends orderState { __typename started finished problem { __typename isFixableByUser message } } activationState { __typename started finished } ... on SIMCustomerProductService { iccid shouldBeDelivered productServiceInfo { __typename id isReplacementSIM } } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }"

    public val OPERATION_NAME: String = "UpdateSIMShouldBeDelivered"
  }
}
