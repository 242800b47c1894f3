/*
 * Describes the AddTariff GraphQL mutation, which attaches a tariff to a customer product and gets
 * back only the __typename and id of the result. The data class supplies the two variables, and
 * Apollo sends the document or id together with them. adapter() turns the reply into Data.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.AddTariffMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddTariffMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.AddTariffMutationSelections

data class AddTariffMutation(
    val customerProductID: String,
    val tariffID: String,
) : Mutation<AddTariffMutation.Data> {
    /**
     * Same literal as OPERATION_ID; the two are separate strings.
     */
    override fun id(): String = "42f1bfba473bab34a503b1b3ef8a3228f412b9d93e5957265acec6e9dd7312b7"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
        .selections(AddTariffMutationSelections.addTariffSelections)
        .build()

    override fun adapter(): Adapter<AddTariffMutation.Data> = ObjectAdapter(
        AddTariffMutation_ResponseAdapter.Data,
        false
    )

    /**
     * The other mutations here call serializeVariables on an adapter object. This one builds an
     * AddTariffMutation_VariablesAdapter instance and writes through its toJson.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddTariffMutation_VariablesAdapter().toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val tariffAddToCustomerProduct: TariffAddToCustomerProduct,
    ) : Mutation.Data

    data class TariffAddToCustomerProduct(
        val __typename: String,
        val id: String,
    )

    companion object {
        const val OPERATION_ID: String =
                "42f1bfba473bab34a503b1b3ef8a3228f412b9d93e5957265acec6e9dd7312b7"

        /**
         * tariffID is sent as the productServiceId argument and customerProductID as
         * customerProductId. Both are non-null String! variables, matching the non-null Kotlin
         * properties.
         */
        val OPERATION_DOCUMENT: String =
                "mutation AddTariff(${'$'}customerProductID: String!, ${'$'}tariffID: String!) { tariffAddToCustomerProduct(customerProductId: ${'$'}customerProductID, productServiceId: ${'$'}tariffID) { __typename id } }"

        val OPERATION_NAME: String = "AddTariff"
    }
}
