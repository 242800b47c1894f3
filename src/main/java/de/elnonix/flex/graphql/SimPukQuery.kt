/*
 * Defines the SimPuk GraphQL query, which reads the SIM PIN1 and PUK1 for the lines of one
 * customer product. The reply nests a CustomerProduct that may match a MobileCustomerProduct or an
 * FNETCustomerProduct fragment. Each fragment holds lines, and each line may match a
 * SIMCustomerProductService fragment carrying pinPukInfo. The two product branches use parallel
 * but separate classes (Line and Line1, PinPukInfo and PinPukInfo1), so code that collects PIN
 * data must walk both. Variables and parsing go through the SimPukQuery adapters.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.SimPukQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.SimPukQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.SimPukQuerySelections

@StabilityInferred(parameters = 0)
data class SimPukQuery(
  val customerProductID: String,
) : Query<SimPukQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
        // Here the variables adapter is referenced as an object, so no instance is created. It
        // writes customerProductID as $customerProductID.
        SimPukQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(SimPukQuery_ResponseAdapter.Data, false)

    /**
     * The root selection set comes from SimPukQuerySelections.root and must match the nested
     * classes below.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = de.elnonix.flex.graphql.type.Query.type
        ).selections(SimPukQuerySelections.root).build()
    }

    /**
     * CustomerProduct is non-null and keeps the capitalised root field name used in the query
     * text.
     */
    @StabilityInferred(parameters = 0)
    data class Data(
        val CustomerProduct: CustomerProduct,
    ) : Query.Data

    /**
     * Each fragment property is null when the returned product is not of that fragment's type. For
     * example, a mobile product leaves onFNETCustomerProduct null.
     */
    @StabilityInferred(parameters = 0)
    data class CustomerProduct(
        val __typename: String,
        val id: String,
        val onMobileCustomerProduct: OnMobileCustomerProduct?,
        val onFNETCustomerProduct: OnFNETCustomerProduct?,
    )

    @StabilityInferred(parameters = 0)
    data class OnMobileCustomerProduct(
        val lines: List<Line>,
    )

    /**
     * onSIMCustomerProductService is null for lines that are not SIM services, and pinPukInfo can
     * itself be null. Reaching pin1 therefore takes two null checks per line.
     */
    @StabilityInferred(parameters = 0)
    data class Line(
        val __typename: String,
        val id: String,
        val onSIMCustomerProductService: OnSIMCustomerProductService?,
    )

    @StabilityInferred(parameters = 0)
    data class OnSIMCustomerProductService(
        val pinPukInfo: PinPukInfo?,
    )

    @StabilityInferred(parameters = 0)
    data class PinPukInfo(
        val __typename: String,
        val pin1: String,
        val puk1: String,
    )

    @StabilityInferred(parameters = 0)
    data class OnFNETCustomerProduct(
        val lines: List<Line1>,
    )

    /**
     * Line1 mirrors Line field for field, but it belongs to the FNET branch.
     */
    @StabilityInferred(parameters = 0)
    data class Line1(
        val __typename: String,
        val id: String,
        val onSIMCustomerProductService: OnSIMCustomerProductService1?,
    )

    @StabilityInferred(parameters = 0)
    data class OnSIMCustomerProductService1(
        val pinPukInfo: PinPukInfo1?,
    )

    @StabilityInferred(parameters = 0)
    data class PinPukInfo1(
        val __typename: String,
        val pin1: String,
        val puk1: String,
    )

    companion object {
        const val OPERATION_ID: String =
                "731ee51380df505f200624248a6624b820273fc68b49e6c47f4b8cd95b7b1cf1"

        /**
         * Both inline fragments repeat the same line selection. Changing one requires matching
         * changes to the other, to both class sets and to the response adapter.
         */
        val OPERATION_DOCUMENT: String =
                "query SimPuk(${'$'}customerProductID: String!) { CustomerProduct(customerProductId: ${'$'}customerProductID) { __typename id ... on MobileCustomerProduct { lines { __typename id ... on SIMCustomerProductService { pinPukInfo { __typename pin1 puk1 } } } } ... on FNETCustomerProduct { lines { __typename id ... on SIMCustomerProductService { pinPukInfo { __typename pin1 puk1 } } } } } }"

        const val OPERATION_NAME: String = "SimPuk"
    }
}
