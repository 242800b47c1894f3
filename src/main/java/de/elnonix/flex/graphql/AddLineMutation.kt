/*
 * Sends the GraphQL mutation that attaches a line product service to a customer product, and
 * parses the line that results. Because this is a data class, equals, hashCode and toString all
 * come from the two ID properties. Variables go out through the variables adapter. The reply comes
 * back through adapter() as Data, and rootField() exposes the matching selection tree on the
 * Mutation type.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.AddLineMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddLineMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.selections.AddLineMutationSelections

data class AddLineMutation(
  public val customerProductID: String,
  public val lineProductServiceID: String
): com.apollographql.apollo3.api.Mutation<AddLineMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    AddLineMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ObjectAdapter(AddLineMutation_ResponseAdapter.Data, false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name = "data"
    , type = de.elnonix.flex.graphql.type.Mutation.type
    )
    builder.selections(AddLineMutationSelections.addLineSelections)
    return builder.build()
  }

  public data class Data(
    public val lineAddToCustomerProduct: LineAddToCustomerProduct
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * id is selected both directly and inside LineFragment, so both values come from the same
   * response field. The fragment is non-null here, so a reply without its fields cannot fill this
   * object.
   */
  public data class LineAddToCustomerProduct(
    public val __typename: String,
    public val id: String,
    public val lineFragment: LineFragment
  )

  public companion object {
    public val OPERATION_ID: String =
        "4615369202694527fe7f68b6dbde31d695fa08ecc2cc24b67428cd5ede669314"

    /**
     * The variable lineProductServiceID is passed as the argument productServiceId, so the Kotlin
     * name differs from the server argument. Fields inside the ... on SIMCustomerProductService
     * and ... on DSLLineCustomerProductService parts arrive only when the line has that concrete
     * type.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation AddLine(${'$'}customerProductID: String!, ${'$'}lineProductServiceID: String!) { lineAddToCustomerProduct(customerProductId: ${'$'}customerProductID, productServiceId: ${'$'}lineProductServiceID) { __typename id ...LineFragment } }" +
        "  " +
        "fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends orderState { __typename started finished problem { __typename isFixableByUser message } } activationState { __typename started finished } ... on SIMCustomerProductService { iccid shouldBeDelivered productServiceInfo { __typename id isReplacementSIM } } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }"

    public val OPERATION_NAME: String = "AddLine"
  }
}
