/*
 * Describes a GraphQL mutation that sets a delivery provider on the object identified by simID and
 * reads back its updated state. The two IDs are written as required String variables by the
 * variables adapter. The response adapter parses the reply into Data, which nests
 * SimDeliveryProviderUpdate and its Delivery, each carrying the __typename that the document
 * requests. equals and hashCode cover both IDs in the same order.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.SelectDeliveryProviderMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.SelectDeliveryProviderMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.SelectDeliveryProviderMutationSelections

data class SelectDeliveryProviderMutation(
    val simID: String,
    val providerID: String
) :
    Mutation<SelectDeliveryProviderMutation.Data> {

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(
        SelectDeliveryProviderMutationSelections.simDeliveryProviderUpdateSelections
    ).build()

    override fun adapter(): ObjectAdapter<Data> {
        return ObjectAdapter(SelectDeliveryProviderMutation_ResponseAdapter.Data, false)
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SelectDeliveryProviderMutation_VariablesAdapter().toJson(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
        val o = other as? SelectDeliveryProviderMutation ?: return false
        return simID == o.simID &&
                providerID == o.providerID
    }

    override fun hashCode(): Int {
        var result = simID.hashCode()
        // This uses the same 31-multiplier scheme: hashes 5 and 7 give 5 * 31 + 7 = 162.
        result = result * 31 + providerID.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectDeliveryProviderMutation(simID=$simID, providerID=$providerID)"
    }

    companion object {
        const val OPERATION_ID: String =
            "86e992ddff7ed19dc4122eb369cad71a98920e62cc6d13b088efe5da79ccbce5"

        /**
         * simID is passed as the customerProductServiceId argument and providerID as the provider
         * argument.
         */
        val OPERATION_DOCUMENT: String = "mutation SelectDeliveryProvider(${'$'}simID: String!, ${'$'}providerID: String!) { simDeliveryProviderUpdate(customerProductServiceId: ${'$'}simID, provider: ${'$'}providerID) { __typename id state delivery { __typename deliveryProvider } } }"

        val OPERATION_NAME: String = "SelectDeliveryProvider"
    }

    data class Data(
        val simDeliveryProviderUpdate: SimDeliveryProviderUpdate
    ) : Mutation.Data {
        override fun toString(): String = "Data(simDeliveryProviderUpdate=$simDeliveryProviderUpdate)"
    }

    data class SimDeliveryProviderUpdate(
        val __typename: String,
        val id: String,
        val state: String,
        val delivery: Delivery
    ) {
        override fun toString(): String = "SimDeliveryProviderUpdate(__typename=$__typename, id=$id, state=$state, delivery=$delivery)"
    }

    /**
     * Only deliveryProvider is nullable, so a reply with no provider set can still be represented.
     * Every other field in these response classes is typed as non-null.
     */
    data class Delivery(
        val __typename: String,
        val deliveryProvider: String?
    ) {
        override fun toString(): String = "Delivery(__typename=$__typename, deliveryProvider=$deliveryProvider)"
    }
}
