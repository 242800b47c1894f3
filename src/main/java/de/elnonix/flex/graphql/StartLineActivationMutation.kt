/*
 * Models a GraphQL mutation that starts line activation for one customer product, optionally
 * linked to a refund, and describes its typed result. rootField() builds the selection tree from
 * the Mutation root type and a selections object. adapter() wraps a response adapter that reads
 * the JSON reply into Data. serializeVariables() hands this instance to a variables adapter that
 * writes the arguments. The nested data classes follow the shape of the selection set in
 * document(), including one nullable branch per inline fragment.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * customerProductID is declared String! and must always be given; refundID uses Apollo's Optional,
 * so it can be left out entirely or sent as an explicit null, and the document gives it a default
 * of null.
 */
data class StartLineActivationMutation(
    val customerProductID: String,
    val refundID: com.apollographql.apollo3.api.Optional<String?>,
) : com.apollographql.apollo3.api.Mutation<StartLineActivationMutation.Data> {
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data",
      type = de.elnonix.flex.graphql.type.Mutation.type
    )
    return builder.selections(de.elnonix.flex.graphql.selections.StartLineActivationMutationSelections.startLineActivationSelections).build()
  }

  override fun adapter(): com.apollographql.apollo3.api.ObjectAdapter<Data> = com.apollographql.apollo3.api.ObjectAdapter(de.elnonix.flex.graphql.adapter.StartLineActivationMutation_ResponseAdapter.Data, false)

  /**
   * Fixed operation identifier, returned as is alongside name() and document().
   */
  override fun id(): String = "4fb257d16e484ae2a7482266014a2dda2070767fc91f5c8865f4a7cd955ffe33"

  override fun name(): String = "StartLineActivation"

  /**
   * $refundID is passed as the refundCPSId argument; the dollar signs are escaped so Kotlin does
   * not treat them as string templates, and every selected field here needs a matching property in
   * the data classes below.
   */
  override fun document(): String = "mutation StartLineActivation(\$customerProductID: String!, \$refundID: String = null ) { CustomerProductStartLineActivation(customerProductId: \$customerProductID, refundCPSId: \$refundID) { __typename id lineActivationState { __typename started problem { __typename isFixableByUser message description } finished } ... on MobileCustomerProduct { lines { __typename id state activationDate } } ... on FNETCustomerProduct { lines { __typename id state activationDate } } } }"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variables adapter is created anew on each call and writes customerProductID and refundID
    // from this instance.
    de.elnonix.flex.graphql.adapter.StartLineActivationMutation_VariablesAdapter().toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val CustomerProductStartLineActivation: CustomerProductStartLineActivation,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * onMobileCustomerProduct and onFNETCustomerProduct are nullable because each comes from an
   * inline fragment that only applies to one concrete type named by __typename.
   */
  data class CustomerProductStartLineActivation(
    val __typename: String,
    val id: String,
    val lineActivationState: LineActivationState?,
    val onMobileCustomerProduct: OnMobileCustomerProduct?,
    val onFNETCustomerProduct: OnFNETCustomerProduct?,
  )

  /**
   * started, problem and finished are all nullable, so callers must handle any of them being
   * absent.
   */
  data class LineActivationState(
    val __typename: String,
    val started: String?,
    val problem: Problem?,
    val finished: String?,
  )

  data class Problem(
    val __typename: String,
    val isFixableByUser: Boolean,
    val message: String,
    val description: String?,
  )

  /**
   * The list itself is non-null but its entries may be null; Line and Line1 have identical fields
   * yet are distinct types, one per fragment, so they cannot be passed for each other.
   */
  data class OnMobileCustomerProduct(
    val lines: List<Line?>,
  )

  data class Line(
    val __typename: String,
    val id: String,
    val state: String,
    val activationDate: String?,
  )

  data class OnFNETCustomerProduct(
    val lines: List<Line1?>,
  )

  data class Line1(
    val __typename: String,
    val id: String,
    val state: String,
    val activationDate: String?,
  )

  companion object
}
