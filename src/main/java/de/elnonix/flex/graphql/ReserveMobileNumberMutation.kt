/*
 * Describes a GraphQL mutation that reserves a mobile number for a customer and wires it into the
 * Apollo runtime. Both constructor values become the two required String variables, which the
 * variables adapter writes. The response adapter parses the reply into Data, which keeps the
 * single String that mobileNumberReserve returns. Equality, hashing and toString all cover both
 * values.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.ReserveMobileNumberMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.ReserveMobileNumberMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.ReserveMobileNumberMutationSelections

data class ReserveMobileNumberMutation(val customerID: String, val phoneNumber: String) :
    Mutation<ReserveMobileNumberMutation.Data> {

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = de.elnonix.flex.graphql.type.Mutation.type
    ).selections(
        ReserveMobileNumberMutationSelections.reserveSelections
    ).build()

    override fun adapter(): ObjectAdapter<Data> {
        return ObjectAdapter(ReserveMobileNumberMutation_ResponseAdapter.Data, false)
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        ReserveMobileNumberMutation_VariablesAdapter().toJson(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
        val o = other as? ReserveMobileNumberMutation ?: return false
        return customerID == o.customerID &&
                phoneNumber == o.phoneNumber
    }

    override fun hashCode(): Int {
        var result = customerID.hashCode()
        // Combines both hashes as customerID * 31 + phoneNumber, so swapping the two values
        // usually changes the hash. With hashes 1 and 2 the result is 1 * 31 + 2 = 33, while
        // swapped it is 2 * 31 + 1 = 63.
        result = result * 31 + phoneNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReserveMobileNumberMutation(customerID=$customerID, phoneNumber=$phoneNumber)"
    }

    companion object {
        const val OPERATION_ID: String =
            "c5e381fa56131cb2cfe5796ce90cb511544428380327ceeacfd5fbbbffad0490"

        /**
         * The argument order differs from the variable order: phoneNumber is sent as mobileNumber
         * and customerID as customerId. GraphQL matches these by name, not by position.
         */
        val OPERATION_DOCUMENT: String = "mutation ReserveMobileNumber(${'$'}customerID: String!, ${'$'}phoneNumber: String!) { mobileNumberReserve(mobileNumber: ${'$'}phoneNumber, customerId: ${'$'}customerID) }"

        val OPERATION_NAME: String = "ReserveMobileNumber"
    }

    data class Data(
        val mobileNumberReserve: String
    ) : Mutation.Data {
        override fun toString(): String = "Data(mobileNumberReserve=$mobileNumberReserve)"
    }
}
