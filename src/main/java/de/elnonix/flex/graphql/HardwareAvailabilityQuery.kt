/*
 * Models the HardwareAvailability GraphQL query for Apollo. productServiceID is written as the
 * $productServiceID variable, the server is asked for the hardwareAvailability of that service,
 * and the response adapter reads the answer into Data. Unlike the other operations, it is a plain
 * class whose equals, hashCode and toString are written out by hand on productServiceID.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.HardwareAvailabilityQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.HardwareAvailabilityQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.HardwareAvailabilityQuerySelections
import de.elnonix.flex.graphql.type.HardwareAvailability

      @StabilityInferred(parameters = 0) class HardwareAvailabilityQuery(
    val productServiceID: kotlin.String
) : Query<HardwareAvailabilityQuery.Data> {    

    override fun adapter(): Adapter<Data> = HardwareAvailabilityQuery_ResponseAdapter.Data.obj()
    override fun id(): String = "9e64643989385d93e25df04135cafa68ea709b30c180fe3a4903978d2c3372e6"
    override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
      type = de.elnonix.flex.graphql.type.Query.type
    )
    .selections(selections = HardwareAvailabilityQuerySelections.selections)
    .build()
    override fun name(): String = "HardwareAvailability"
    /**
     * hardwareAvailability has no selection set, so in GraphQL it is a scalar or enum value, read
     * into the HardwareAvailability type from the type package.
     */
    override fun document(): String =
    "query HardwareAvailability(${'$'}productServiceID: String!) { hardwareAvailability(productServiceId: ${'$'}productServiceID) }"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = HardwareAvailabilityQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)

    
    @StabilityInferred(parameters = 0) data class Data(
        val hardwareAvailability: HardwareAvailability
    ) : Query.Data
    
    /**
     * Equality and hash both use only productServiceID, so two queries for the same id behave
     * alike as map keys, as they would with a data class.
     */
    override fun equals(other: Any?): Boolean = other is HardwareAvailabilityQuery && other.productServiceID == productServiceID
    override fun hashCode(): Int = productServiceID.hashCode()
    override fun toString(): String = "HardwareAvailabilityQuery(productServiceID=$productServiceID)"
    companion object
}
