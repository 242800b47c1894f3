/*
 * Describes the GraphQL mutation that sets a new delivery address for a SIM and reads back the
 * resulting delivery options, for the Apollo Kotlin client. The client takes the document, name
 * and id from the companion constants and writes the constructor values plus the fixed countryCode
 * as variables through serializeVariables. It decodes the reply through adapter() into the nested
 * Data, SimDeliveryAddressUpdate, Delivery, Address and DeliveryPossibility classes. The class is
 * not a data class, so equals, hashCode and toString are written by hand and have to list every
 * variable, countryCode included.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.UpdateDeliveryAddressMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateDeliveryAddressMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdateDeliveryAddressMutationSelections

class UpdateDeliveryAddressMutation(
    val simID: String,
    val firstName: String,
    val lastName: String,
    val postalCode: String,
    val city: String,
    val street: String,
    val houseNumber: String,
    val additionalInfo: String
) : Mutation<UpdateDeliveryAddressMutation.Data> {
    /**
     * Not a constructor parameter: every instance sends DE as $countryCode. It still takes part in
     * equals, hashCode and toString, where it contributes the same value for every instance.
     */
    val countryCode: String = "DE"

    override fun adapter(): Adapter<Data> {
        return ObjectAdapter(UpdateDeliveryAddressMutation_ResponseAdapter.Data, false)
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
        // The document declares $countryCode as a required String!, so the variables adapter has
        // to write countryCode as well as the eight constructor values.
        UpdateDeliveryAddressMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField = CompiledField.Builder(
        RESPONSE_NAME,
        de.elnonix.flex.graphql.type.Mutation.type
    )
        .selections(UpdateDeliveryAddressMutationSelections.updateSelections)
        .build()

    /**
     * The identity check returns true without comparing fields. Any other type, null included, is
     * unequal. Otherwise all nine properties must match, countryCode included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateDeliveryAddressMutation) return false
        return simID == other.simID &&
            firstName == other.firstName &&
            lastName == other.lastName &&
            postalCode == other.postalCode &&
            city == other.city &&
            street == other.street &&
            houseNumber == other.houseNumber &&
            countryCode == other.countryCode &&
            additionalInfo == other.additionalInfo
    }

    /**
     * Folds the fields in the same order as equals with the multiplier 31, letting Int overflow
     * wrap silently. The last field counts once and simID is scaled by 31^8. For example, two
     * instances that differ only in additionalInfo have hashes that differ by exactly the
     * difference of their additionalInfo hashes, modulo Int wraparound.
     */
    override fun hashCode(): Int {
        var result = simID.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + street.hashCode()
        result = 31 * result + houseNumber.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + additionalInfo.hashCode()
        return result
    }

    /**
     * Lists the fields in the same order as equals, with countryCode placed before additionalInfo.
     */
    override fun toString(): String =
        "UpdateDeliveryAddressMutation(simID=$simID, firstName=$firstName, lastName=$lastName, " +
            "postalCode=$postalCode, city=$city, street=$street, houseNumber=$houseNumber, " +
            "countryCode=$countryCode, additionalInfo=$additionalInfo)"

    data class Data(
        val simDeliveryAddressUpdate: SimDeliveryAddressUpdate
    ) : Mutation.Data

    data class SimDeliveryAddressUpdate(
        val __typename: String,
        val id: String,
        val delivery: Delivery
    )

    /**
     * deliveryProvider and address are both nullable, so a delivery can come back with no address
     * and therefore no deliveryPossibilities. When address is present, its list is non-null but
     * may be empty.
     */
    data class Delivery(
        val __typename: String,
        val deliveryProvider: String?,
        val address: Address?
    )

    data class Address(
        val __typename: String,
        val deliveryPossibilities: List<DeliveryPossibility>
    )

    /**
     * The dates and the deadline arrive as plain Strings, so any parsing or comparison of them is
     * left to callers.
     */
    data class DeliveryPossibility(
        val __typename: String,
        val provider: String,
        val providerLabel: String,
        val earliestDeliveryDate: String,
        val deadline: String,
        val laterDeliveryDate: String
    )

    companion object {
        /**
         * additionalInfo is passed as a separate argument of simDeliveryAddressUpdate, outside the
         * address input object. That object is written inline from the other seven variables. Each
         * ${'$'} puts a literal dollar sign before a variable name.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation UpdateDeliveryAddress(${'$'}simID: String!, ${'$'}firstName: String!, ${'$'}lastName: String!, ${'$'}postalCode: String!, ${'$'}city: String!, ${'$'}street: String!, ${'$'}houseNumber: String!, ${'$'}countryCode: String!, ${'$'}additionalInfo: String!) { simDeliveryAddressUpdate(customerProductServiceId: ${'$'}simID, address: { firstName: ${'$'}firstName lastName: ${'$'}lastName postalCode: ${'$'}postalCode city: ${'$'}city street: ${'$'}street houseNumber: ${'$'}houseNumber countryCode: ${'$'}countryCode } , additionalInfo: ${'$'}additionalInfo) { __typename id delivery { __typename deliveryProvider address { __typename deliveryPossibilities { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate } } } } }"

        const val OPERATION_ID: String =
            "83481f792ef73c27f0a6711b59de8cd17b7f40f399de27ba49fdc33ec5784a03"

        const val OPERATION_NAME: String =
            "UpdateDeliveryAddress"

        private const val RESPONSE_NAME: String =
            "data"
    }
}
