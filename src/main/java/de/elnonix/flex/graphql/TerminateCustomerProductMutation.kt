/*
 * Builds a GraphQL mutation for the Apollo Kotlin runtime that terminates one customer product,
 * identified by the customerProductID variable. The reply returns the product's id, state and
 * ends. The runtime serializes the variable through serializeVariables, sends the document, id and
 * name, and parses the reply through adapter() into Data, which wraps CustomerProductTerminate.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.TerminateCustomerProductMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.TerminateCustomerProductMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.TerminateCustomerProductMutationSelections

data class TerminateCustomerProductMutation (
    val customerProductID: String,
) : Mutation<TerminateCustomerProductMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The generated variables adapter writes this instance's customerProductID into the
        // request's variables.
        TerminateCustomerProductMutation_VariablesAdapter.toJson(writer,
                customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> =
            TerminateCustomerProductMutation_ResponseAdapter.Data.obj()

    /**
     * The root field uses the schema Mutation type with the generated mutationSelections tree,
     * which the runtime walks to map the JSON reply.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Mutation.type
    )
        .selections(TerminateCustomerProductMutationSelections.mutationSelections)
        .build()

    companion object {
        const val OPERATION_ID: String =
                "392fd5b82e78e08b7ddf51f3c83522df465161530a510e92462511d496f60015"

        @Suppress("UNUSED")
        val OPERATION_DOCUMENT: String =
                "mutation TerminateCustomerProduct(${'$'}customerProductID: String!) { " +
                "CustomerProductTerminate(customerProductId: ${'$'}customerProductID) { " +
                "__typename id state ends " +
                "} }"

        val OPERATION_NAME: String = "TerminateCustomerProduct"
    }

    /**
     * The fields match the selection set in the document; ends is the only nullable one, so
     * callers must handle a reply without it.
     */
    data class CustomerProductTerminate(
        val __typename: String,
        val id: String,
        val state: String,
        val ends: String?,
    )

    data class Data(
        val CustomerProductTerminate: CustomerProductTerminate,
    ) : Mutation.Data
}
