/*
 * Describes one GraphQL mutation that sets a delivery address for a piece of hardware and returns
 * the hardware's updated state. The constructor holds the two variables, and serializeVariables
 * writes them as JSON. The server runs the text from document(), and adapter() reads the returned
 * data object into Data, whose nested update carries the hardware fields. rootField() repeats the
 * selection structure of document() so the client can walk the response, which means the two must
 * change together.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.UpdateHardwareDeliveryAddressMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateHardwareDeliveryAddressMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.selections.UpdateHardwareDeliveryAddressMutationSelections
import de.elnonix.flex.graphql.type.DeliveryAddressInput

/**
 * hardwareID is sent as the customerProductServiceId argument of the mutation field, and address
 * is sent as its address argument.
 */
data class UpdateHardwareDeliveryAddressMutation(
    val hardwareID: String,
    val address: DeliveryAddressInput,
) : Mutation<UpdateHardwareDeliveryAddressMutation.Data> {
    data class Data(val hardwareDeliveryAddressUpdate: HardwareDeliveryAddressUpdate) : Mutation.Data
    /**
     * hardwareFragment is nullable because HardwareFragment's type condition only matches
     * AdhocPaidHardware; when __typename names another type, the fragment's fields are not filled.
     */
    data class HardwareDeliveryAddressUpdate(val __typename: String, val hardwareFragment: HardwareFragment?)

    override fun id(): String = "e90fbdca0e7947ff0b1295c51c74e8715e3e05bb10034bd1da15ce9975acb028"

    override fun name(): String = "UpdateHardwareDeliveryAddress"

    /**
     * The text also holds the definitions of HardwareFragment and the two fragments it spreads,
     * because a GraphQL request must define every fragment it uses. additionalInfo is fixed in
     * this text rather than passed as a variable, so changing it means editing the string.
     */
    override fun document(): String =
        "mutation UpdateHardwareDeliveryAddress(\$hardwareID: String!, \$address: DeliveryAddressInput!) { hardwareDeliveryAddressUpdate(customerProductServiceId: \$hardwareID, address: \$address, additionalInfo: \"\") { __typename ...HardwareFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment HardwareFragment on AdhocPaidHardware { __typename id state ordered orderInitiated paymentPending paymentSuccessful productServiceInfo { __typename ...ProductServiceFragment } delivery { __typename address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } deliveryProvider state trackingDetails { __typename stateId stateLabel trackingURL } } }"

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
        builder.selections(UpdateHardwareDeliveryAddressMutationSelections.hardwareAddressUpdateSelections)
        return builder.build()
    }

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(UpdateHardwareDeliveryAddressMutation_ResponseAdapter.Data, false)

    /**
     * The variables adapter must write keys named hardwareID and address, matching the $-variables
     * declared in document().
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateHardwareDeliveryAddressMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object
}
