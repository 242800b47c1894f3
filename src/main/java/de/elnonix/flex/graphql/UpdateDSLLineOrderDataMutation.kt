/*
 * Describes one GraphQL mutation for the Apollo Kotlin client that updates the DSL order data of a
 * line and reads the updated line back. The client takes the request text, name and id from the
 * companion constants through document(), name() and id(). It writes lineID and orderData as JSON
 * variables in serializeVariables, and decodes the reply through adapter() into Data. rootField()
 * gives the compiled selection tree, rooted at the schema's Mutation type.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.UpdateDSLLineOrderDataMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateDSLLineOrderDataMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.DSLLineOrderData
import de.elnonix.flex.graphql.fragment.LineFragment
import de.elnonix.flex.graphql.selections.UpdateDSLLineOrderDataMutationSelections
import de.elnonix.flex.graphql.type.DSLLineOrderDataInput

/**
 * As a data class, equality and hashing cover lineID and orderData only, so two instances with
 * equal values carry identical request variables.
 */
data class UpdateDSLLineOrderDataMutation(
    val lineID: String,
    val orderData: DSLLineOrderDataInput
) : Mutation<UpdateDSLLineOrderDataMutation.Data> {
    override fun adapter(): Adapter<Data> {
        // The false argument is ObjectAdapter's buffering flag, so the response object is read
        // from the JSON stream without being buffered first.
        return ObjectAdapter(UpdateDSLLineOrderDataMutation_ResponseAdapter.Data, false)
    }

    override fun document(): String =
        OPERATION_DOCUMENT

    override fun id(): String =
        OPERATION_ID

    override fun name(): String =
        OPERATION_NAME

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The variables adapter receives this whole instance, and the names it writes have to
        // match $lineID and $orderData as declared in OPERATION_DOCUMENT.
        UpdateDSLLineOrderDataMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField = CompiledField.Builder(
        RESPONSE_NAME,
        de.elnonix.flex.graphql.type.Mutation.type
    )
        .selections(UpdateDSLLineOrderDataMutationSelections.mutationSelections)
        .build()

    data class Data(
        val updateDSLLineOrderData: UpdateDSLLineOrderData
    ) : Mutation.Data

    /**
     * lineFragment is non-null, but dSLLineOrderData is nullable. In the document,
     * DSLLineOrderData applies only when the returned object is a DSLLineCustomerProductService,
     * so for other types it is absent.
     */
    data class UpdateDSLLineOrderData(
        val __typename: String,
        val lineFragment: LineFragment,
        val dSLLineOrderData: DSLLineOrderData?
    )

    companion object {
        /**
         * ${'$'} yields a literal dollar sign, so the text holds GraphQL variables such as $lineID
         * rather than Kotlin string templates. Every named fragment the operation spreads,
         * directly or nested, is appended to the same string.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation UpdateDSLLineOrderData(${'$'}lineID: String!, ${'$'}orderData: DSLLineOrderDataInput!) { updateDSLLineOrderData(customerProductServiceId: ${'$'}lineID, data: ${'$'}orderData) { __typename ...LineFragment ...DSLLineOrderData } }  fragment LineFragment on LineCustomerProductService { __typename id state productServiceId booked ordered activationDate ends orderState { __typename started finished problem { __typename isFixableByUser message } } activationState { __typename started finished } ... on SIMCustomerProductService { iccid shouldBeDelivered productServiceInfo { __typename id isReplacementSIM } } ... on DSLLineCustomerProductService { activationTime { __typename confirmedDate confirmedTimeSlot } } }  fragment DSLLineAddressFragment on DSLLineAddress { __typename firstName lastName street houseNumber postalCode city }  fragment DSLLineContactFragment on DSLLineContact { __typename firstName lastName phoneNumber }  fragment DSLLineOrderData on DSLLineCustomerProductService { __typename orderData { __typename isPorting lineAddress { __typename ...DSLLineAddressFragment } installationInformation { __typename contact { __typename ...DSLLineContactFragment } preferredDate preferredTimeSlot previousTenant { __typename ...DSLLineContactFragment } taeLocation } portingInformation { __typename currentCarrierCode currentOwner { __typename ...DSLLineAddressFragment } } } preferredDatePeriodWithPorting { __typename executionPossibleAfter executionPossibleUntil } preferredDatePeriodWithoutPorting { __typename executionPossibleAfter executionPossibleUntil } }"

        const val OPERATION_ID: String =
            "19204d108d8c230a9ab6ccb5cc75cab353b77db72d90bd6434dd34d70bc5103a"

        const val OPERATION_NAME: String =
            "UpdateDSLLineOrderData"

        /**
         * Used only as the name of the root field built in rootField().
         */
        private const val RESPONSE_NAME: String =
            "data"
    }
}
