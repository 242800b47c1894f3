/*
 * Models the HardwareForObservation GraphQL query for Apollo. customerProductID is written as
 * $customerProductID, and the document fetches that CustomerProduct and, only when it is an
 * FNETCustomerProduct, its hardwares through HardwareFragment. The response adapter builds Data,
 * CustomerProduct, OnFNETCustomerProduct and Hardware in turn, leaving each hardware's details in
 * the shared HardwareFragment class. rootField and the selections object describe the same tree
 * for Apollo's cache.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.HardwareForObservationQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.HardwareForObservationQuery_VariablesAdapter
import de.elnonix.flex.graphql.fragment.HardwareFragment
import de.elnonix.flex.graphql.selections.HardwareForObservationQuerySelections

            @StabilityInferred(parameters = 0) data class HardwareForObservationQuery(
              
                val customerProductID:kotlin.String
            ) : Query<HardwareForObservationQuery.Data> {
                
                override fun adapter(): Adapter<Data> = HardwareForObservationQuery_ResponseAdapter.Data.obj()
                override fun id(): String = "fcf0b3257c59e7bf98f3c89447853cd285acfee2df6aa64664792ef783ace428"
                override fun rootField(): CompiledField = CompiledField.Builder(
                name = "data",
                  type = de.elnonix.flex.graphql.type.Query.type
                )
                .selections(selections = HardwareForObservationQuerySelections.selections)
                .build()
                override fun name(): String = "HardwareForObservation"
                /**
                 * GraphQL needs every fragment that is used to be defined in the same document. So
                 * HardwareFragment is sent together with ProductServiceFragment and
                 * DeliveryPossibilityFragment, which it spreads in turn.
                 */
                override fun document(): String =
                "query HardwareForObservation(${'$'}customerProductID: String!) { CustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id ... on FNETCustomerProduct { hardwares { __typename ...HardwareFragment } } } }  fragment ProductServiceFragment on PCATObject { __typename id label price marketingInfo { __typename name shortDescription longDescription productDataSheetURL productInformationSheetURL featureList { __typename name included } customInfoList { __typename name text } } }  fragment DeliveryPossibilityFragment on DeliveryPossibility { __typename provider providerLabel earliestDeliveryDate deadline laterDeliveryDate }  fragment HardwareFragment on AdhocPaidHardware { __typename id state ordered orderInitiated paymentPending paymentSuccessful productServiceInfo { __typename ...ProductServiceFragment } delivery { __typename address { __typename deliveryPossibilities { __typename ...DeliveryPossibilityFragment } } deliveryProvider state trackingDetails { __typename stateId stateLabel trackingURL } } }"
    
                override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = HardwareForObservationQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
    
    @StabilityInferred(parameters = 0) data class Data(
        val CustomerProduct: CustomerProduct
    ) : Query.Data
    
    /**
     * onFNETCustomerProduct is null when the returned product's __typename is not
     * FNETCustomerProduct, since the inline fragment then selects nothing.
     */
    @StabilityInferred(parameters = 0) data class CustomerProduct(
        val __typename: String,
        val id: kotlin.String,
        val onFNETCustomerProduct: OnFNETCustomerProduct?
    )
    
    /**
     * Both the list and its entries may be null, so an absent list and a missing hardware are
     * separate cases for callers.
     */
    @StabilityInferred(parameters = 0) data class OnFNETCustomerProduct(
        val hardwares: List<Hardware?>?
    )
    
    /**
     * hardwareFragment is filled only when the entry's type matches the fragment's
     * AdhocPaidHardware condition. __typename stays available either way.
     */
    @StabilityInferred(parameters = 0) data class Hardware(
        val __typename: String,
        val hardwareFragment: HardwareFragment?
    )
    companion object
}
