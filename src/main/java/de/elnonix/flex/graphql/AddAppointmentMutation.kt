/*
 * Describes the AddAppointment GraphQL mutation, which sends a customer product ID, a product
 * service ID, a date and a time slot to add an appointment. serializeVariables turns these four
 * constructor values into request variables, and adapter() parses the reply into Data wrapping the
 * appointment fragment. The class is declared as a data class but defines equals, hashCode and
 * toString in its body, so Kotlin uses these instead of generating its own; they cover the same
 * four properties.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.AddAppointmentMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.AddAppointmentMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.AppointmentFragment
import de.elnonix.flex.graphql.selections.AddAppointmentMutationSelections
import de.elnonix.flex.graphql.type.AppointmentTimeSlot

data class AddAppointmentMutation(
    val customerProductID: String,
    val productServiceID: String,
    val date: String,
    val timeSlot: AppointmentTimeSlot
) : Mutation<AddAppointmentMutation.Data> {
    /**
     * The __typename value names the concrete returned type, and appointmentFragment holds the
     * fields selected by AppointmentFragment.
     */
    class FNETCustomerProductAddAppointment(
        val __typename: String,
        val appointmentFragment: AppointmentFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FNETCustomerProductAddAppointment) return false
            if (__typename != other.__typename) return false
            if (appointmentFragment != other.appointmentFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + appointmentFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "FNETCustomerProductAddAppointment(__typename=$__typename, appointmentFragment=$appointmentFragment)"
    }

    /**
     * The property name starts with a lowercase f while the server field is
     * FNETCustomerProductAddAppointment, and toString prints the server spelling.
     */
    class Data(
        val fNETCustomerProductAddAppointment: FNETCustomerProductAddAppointment
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (fNETCustomerProductAddAppointment !=
                other.fNETCustomerProductAddAppointment
            ) return false

            return true
        }

        override fun hashCode(): Int = fNETCustomerProductAddAppointment.hashCode()

        override fun toString(): String =
            "Data(FNETCustomerProductAddAppointment=$fNETCustomerProductAddAppointment)"
    }

    override fun id(): String = "95b6f9c33c4c99188b803e245ef010247bf52a35791ef2484ddc63693fb88507"

    override fun name(): String = "AddAppointment"

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Writes all four properties as $customerProductID, $productServiceID, $date and
        // $timeSlot, names that must stay aligned with the declarations in OPERATION_DOCUMENT.
        AddAppointmentMutation_VariablesAdapter
            .toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = AddAppointmentMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
            .selections(AddAppointmentMutationSelections.addAppointmentSelections)
            .build()

    /**
     * Every constructor property takes part, so two requests that differ only in timeSlot are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddAppointmentMutation) return false
        if (customerProductID != other.customerProductID) return false
        if (productServiceID != other.productServiceID) return false
        if (date != other.date) return false
        if (timeSlot != other.timeSlot) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the four fields in declaration order with multiplier 31: for field hashes a, b,
        // c and d the result is ((a*31 + b)*31 + c)*31 + d, with Int overflow wrapping silently.
        var result = customerProductID!!.hashCode()
        result = 31 * result + productServiceID!!.hashCode()
        result = 31 * result + date!!.hashCode()
        result = 31 * result + timeSlot!!.hashCode()
        return result
    }

    override fun toString(): String =
        "AddAppointmentMutation(customerProductID=$customerProductID, productServiceID=$productServiceID, date=$date, timeSlot=$timeSlot)"

    companion object {
        /**
         * The variables map to server arguments with different casing, customerProductID to
         * customerProductId and productServiceID to productServiceId, and date is sent as a plain
         * String. The fragment aliases confirmedByProvider to confirmed, so the response carries
         * that value under the key confirmed.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation AddAppointment(${'$'}customerProductID: String!, ${'$'}productServiceID: String!, ${'$'}date: String!, ${'$'}timeSlot: AppointmentTimeSlot!) { FNETCustomerProductAddAppointment(customerProductId: ${'$'}customerProductID, productServiceId: ${'$'}productServiceID, date: ${'$'}date, timeSlot: ${'$'}timeSlot) { __typename ...AppointmentFragment } }  fragment AppointmentFragment on AppointmentCustomerProductService { __typename id productServiceId booked ends confirmed: confirmedByProvider date timeSlot reschedulePeriod { __typename executionPossibleAfter executionPossibleUntil orderPossibleUntil } }"
    }
}
