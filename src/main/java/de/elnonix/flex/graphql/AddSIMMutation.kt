/*
 * Describes the AddSIM GraphQL mutation, which sends a customer product id and a SIM service id
 * and asks for the resulting line in the shape of LineFragment. Apollo sends OPERATION_DOCUMENT or
 * the id, and serializeVariables writes both variables through the generated variables adapter.
 * adapter() parses the reply into Data, whose nested SimAddToCustomerProduct keeps the __typename
 * beside the fragment data.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.AddSIMMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddSIMMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.selections.AddSIMMutationSelections

data class AddSIMMutation(
    val customerProductID: String,
    val simServiceID: String,
) : Mutation<AddSIMMutation.Data> {
    override fun id(): String = "a4e818af41d8be973c330067408ede04dc4e4861a1aae72aca23a8e7f5943f6c"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
        .selections(AddSIMMutationSelections.addSIMSelections)
        .build()

    override fun adapter(): Adapter<AddSIMMutation.Data> = ObjectAdapter(
        AddSIMMutation_ResponseAdapter.Data,
        false
    )

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddSIMMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    data class Data(
        val simAddToCustomerProduct: SimAddToCustomerProduct,
    ) : Mutation.Data

    /**
     * lineFragment is read from the same response object as __typename, so its fields sit beside
     * __typename in the JSON rather than under a separate key.
     */
    data class SimAddToCustomerProduct(
        val __typename: String,
        val lineFragment: LineFragment,
    )

    companion object {
        const val OPERATION_ID: String =
                "a4e818af41d8be973c330067408ede04dc4e4861a1aae72aca23a8e7f5943f6c"

        /**
         * The fragment definition travels after the operation in the same string. The inline parts
         * on SIMCustomerProductService and DSLLineCustomerProductService return their extra fields
         * only when the line has that concrete type. simServiceID is sent as the productServiceId
         * argument.
         */
        val OPERATION_DOCUMENT: String =
                "mutation AddSIM(${'$'}customerProductID: String!, ${'$'}simServiceID: String!) { simAddToCustomerProduct(customerProductId: ${'$'}customerProductID, productServiceId: ${'$'}simServiceID) { __typename ...LineFragment } }  fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends orderState { __typename started finished problem { __typename isFixableByUser message } } activationState { __typename started finished } ... on SIMCustomerProductService { iccid shouldBeDelivered productServiceInfo { __typename id isReplacementSIM } } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }"

        val OPERATION_NAME: String = "AddSIM"
    }
}
