/*
 * Describes the AddPoolNumber GraphQL mutation for the Apollo runtime, and carries the single
 * customerProductID variable. It gives Apollo the operation text, name and id, and passes variable
 * writing and response parsing to generated adapter objects. When the mutation is executed,
 * serializeVariables writes the variable and the server runs mobileNumberAddToCustomerProduct.
 * adapter() then turns the JSON reply into Data, which holds only the returned __typename and id.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.AddPoolNumberMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddPoolNumberMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.AddPoolNumberMutationSelections

data class AddPoolNumberMutation(
    val customerProductID: String,
) : Mutation<AddPoolNumberMutation.Data> {
    /**
     * Repeats the literal held in OPERATION_ID rather than reading the constant, so changing one
     * without the other leaves id() and OPERATION_ID disagreeing.
     */
    override fun id(): String = "9503ff30df81332cd6802d012e34b288ba6ece392c770e9a48ec65ca8d1d8b4b"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
        .selections(AddPoolNumberMutationSelections.addPoolNumberSelections)
        .build()

    /**
     * Wraps the generated Data adapter; the false argument tells ObjectAdapter not to buffer the
     * response object before the wrapped adapter reads it.
     */
    override fun adapter(): Adapter<AddPoolNumberMutation.Data> = ObjectAdapter(
        AddPoolNumberMutation_ResponseAdapter.Data,
        false
    )

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddPoolNumberMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    data class Data(
        val mobileNumberAddToCustomerProduct: MobileNumberAddToCustomerProduct,
    ) : Mutation.Data

    data class MobileNumberAddToCustomerProduct(
        val __typename: String,
        val id: String,
    )

    companion object {
        const val OPERATION_ID: String =
                "9503ff30df81332cd6802d012e34b288ba6ece392c770e9a48ec65ca8d1d8b4b"

        /**
         * customerProductID is declared String! and is passed as the customerProductId argument,
         * matching the non-null Kotlin property.
         */
        val OPERATION_DOCUMENT: String =
                "mutation AddPoolNumber(${'$'}customerProductID: String!) { mobileNumberAddToCustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id } }"

        val OPERATION_NAME: String = "AddPoolNumber"
    }
}
