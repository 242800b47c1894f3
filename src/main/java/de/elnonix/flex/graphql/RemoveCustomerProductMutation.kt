/*
 * Describes a GraphQL mutation that removes one customer product, identified by customerProductID,
 * for use with the Apollo runtime. id(), name() and document() return the companion constants. The
 * ID is serialized by the variables adapter, and the reply is parsed through the response adapter
 * into Data. The mutation selects no subfields, so Data holds only the plain String that
 * FNETCustomerProductRemove returns.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.RemoveCustomerProductMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.RemoveCustomerProductMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.RemoveCustomerProductMutationSelections

data class RemoveCustomerProductMutation(val customerProductID: String) :
    Mutation<RemoveCustomerProductMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The root field is named data and typed as the schema's Mutation type. Its selections come
     * from the generated selections object and describe the same fields as the document below.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(
        RemoveCustomerProductMutationSelections.removeSelections
    ).build()

    override fun adapter(): ObjectAdapter<Data> {
        return ObjectAdapter(RemoveCustomerProductMutation_ResponseAdapter.Data, false)
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        RemoveCustomerProductMutation_VariablesAdapter().toJson(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
        val o = other as? RemoveCustomerProductMutation ?: return false
        return customerProductID == o.customerProductID
    }

    override fun hashCode(): Int {
        return customerProductID.hashCode()
    }

    override fun toString(): String {
        return "RemoveCustomerProductMutation(customerProductID=$customerProductID)"
    }

    companion object {
        const val OPERATION_ID: String = "1aefe752f520f201ba9cfd796ae16c320f305f683d6b5e915fac88df29ac8d8d"

        /**
         * The result is a bare scalar, so unlike the product query no __typename or fragment is
         * requested.
         */
        val OPERATION_DOCUMENT: String = "mutation RemoveCustomerProduct(${'$'}customerProductID: String!) { FNETCustomerProductRemove(customerProductId: ${'$'}customerProductID) }"

        val OPERATION_NAME: String = "RemoveCustomerProduct"
    }

    data class Data(
        val FNETCustomerProductRemove: String
    ) : Mutation.Data {
        override fun toString(): String = "Data(FNETCustomerProductRemove=$FNETCustomerProductRemove)"
    }
}
