/*
 * Describes the AddSepa GraphQL mutation, which adds a SEPA payment method with an account owner
 * and IBAN to a customer product service. The four constructor values become the operation's
 * variables and are written by the generated variables adapter. adapter() parses the server reply
 * into Data. Its SepaPaymentMethodAdd holds the new method's __typename and id, plus the
 * PaymentMethodFragment view of that method. Apollo may send either the document text or the
 * operation id.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.AddSepaMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddSepaMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.PaymentMethodFragment
import de.elnonix.flex.graphql.selections.AddSepaMutationSelections

data class AddSepaMutation(
    val customerProductID: String,
    val productServiceId: String,
    val owner: String,
    val iban: String,
) : Mutation<AddSepaMutation.Data> {
    override fun id(): String = "c31a168770268761f0455e01da832cd9b696a700e383a06398e29375d606b039"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
        .selections(AddSepaMutationSelections.addSepaSelections)
        .build()

    override fun adapter(): Adapter<AddSepaMutation.Data> = ObjectAdapter(
        AddSepaMutation_ResponseAdapter.Data,
        false
    )

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        AddSepaMutation_VariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    /**
     * The property keeps the capitalised name of the schema field SepaPaymentMethodAdd, so it
     * matches the key in the response JSON.
     */
    data class Data(
        val SepaPaymentMethodAdd: SepaPaymentMethodAdd,
    ) : Mutation.Data

    data class SepaPaymentMethodAdd(
        val __typename: String,
        val id: String,
        val paymentMethodFragment: PaymentMethodFragment,
    )

    companion object {
        const val OPERATION_ID: String =
                "c31a168770268761f0455e01da832cd9b696a700e383a06398e29375d606b039"

        /**
         * owner and iban are not top-level arguments: they are packed into the data input object
         * as bankAccountOwner and iban. The fragment's SepaPaymentMethod branch returns
         * maskedIBAN, not the iban that was sent. The fragment also selects id again, next to the
         * id selected directly on the result.
         */
        val OPERATION_DOCUMENT: String =
                "mutation AddSepa(${'$'}customerProductID: String!, ${'$'}productServiceId: String!, ${'$'}owner: String!, ${'$'}iban: String!) { SepaPaymentMethodAdd(customerProductId: ${'$'}customerProductID, productServiceId: ${'$'}productServiceId, data: { bankAccountOwner: ${'$'}owner iban: ${'$'}iban } ) { __typename id ...PaymentMethodFragment } }  fragment PaymentMethodFragment on PaymentMethodBase { __typename id state productServiceId ... on PaypalPaymentMethod { agreement { __typename payerInfo { __typename email } } } ... on SepaPaymentMethod { maskedIBAN bankAccountOwner } }"

        val OPERATION_NAME: String = "AddSepa"
    }
}
