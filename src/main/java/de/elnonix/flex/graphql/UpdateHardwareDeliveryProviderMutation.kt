/*
 * Describes one GraphQL mutation that switches the delivery provider for a piece of hardware and
 * returns its updated state. serializeVariables writes hardwareID and provider as JSON, the server
 * runs document(), and adapter() parses the data object into Data. The returned fields use the
 * same HardwareFragment selection as the address mutation, so both responses share one fragment
 * type.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.UpdateHardwareDeliveryProviderMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateHardwareDeliveryProviderMutation_VariablesAdapter
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.selections.UpdateHardwareDeliveryProviderMutationSelections

/**
 * hardwareID becomes the customerProductServiceId argument, and provider is passed through as a
 * plain string.
 */
data class UpdateHardwareDeliveryProviderMutation(
    val hardwareID: String,
    val provider: String,
) : Mutation<UpdateHardwareDeliveryProviderMutation.Data> {
    data class Data(val hardwareDeliveryProviderUpdate: HardwareDeliveryProviderUpdate) : Mutation.Data
    /**
     * A null hardwareFragment means the returned object was not an AdhocPaidHardware, which is the
     * only type the fragment's condition matches.
     */
    data class HardwareDeliveryProviderUpdate(val __typename: String, val hardwareFragment: HardwareFragment?)

    override fun id(): String = "7d97b9b9dbc6eb53c14bc22aea76107d2667b112aef5611339ea38257983b7b6"

    override fun name(): String = "UpdateHardwareDeliveryProvider"

    /**
     * Unlike the address mutation, this operation passes no additionalInfo argument. The fragment
     * definitions after the operation must match the fields the response adapter reads.
     */
    override fun document(): String =
        "mutation UpdateHardwareDeliveryProvider(\$hardwareID: String!, \$provider: String!) { hardwareDeliveryProviderUpdate(customerProductServiceId: \$hardwareID, provider: \$provider) { __typename ...HardwareFragment } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment HardwareFragment on AdhocPaidHardware { __typename id state ordered orderInitiated paymentPending paymentSuccessful productServiceInfo { __typename ...ProductServiceFragment } delivery { __typename address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } deliveryProvider state trackingDetails { __typename stateId stateLabel trackingURL } } }"

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
        // These compiled selections mirror document(); a field added to one but not the other
        // leaves the parsed or cached data out of step with the request.
        builder.selections(UpdateHardwareDeliveryProviderMutationSelections.hardwareProviderUpdateSelections)
        return builder.build()
    }

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(UpdateHardwareDeliveryProviderMutation_ResponseAdapter.Data, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateHardwareDeliveryProviderMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object
}
