/*
 * Models the FreeICCID GraphQL query for Apollo. The simProductServiceID given to the constructor
 * is written by serializeVariables as $simProductServiceID, and the document asks
 * DevHelper.freeICCID for that id. The response adapter parses the reply into Data holding a
 * DevHelper object. rootField and the selections object describe the same result shape for
 * Apollo's cache.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FreeICCIDQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FreeICCIDQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.FreeICCIDQuerySelections

            @StabilityInferred(parameters = 0) data class FreeICCIDQuery(
              
                val simProductServiceID:kotlin.String
            ) : Query<FreeICCIDQuery.Data> {
                
                override fun adapter(): Adapter<Data> = FreeICCIDQuery_ResponseAdapter.Data.obj()
                override fun id(): String = "9f8bc4ed558b150f4d6515ae0c64df77af72ecc640403fa75f39b2b66a18bfe7"
                override fun rootField(): CompiledField = CompiledField.Builder(
                name = "data",
                  type = de.elnonix.flex.graphql.type.Query.type
                )
                .selections(selections = FreeICCIDQuerySelections.selections)
                .build()
                override fun name(): String = "FreeICCID"
                /**
                 * The ${'$'} escapes keep the variable references literal in the sent text.
                 * freeICCID has no sub-selection, so it is a scalar and maps to a plain non-null
                 * String.
                 */
                override fun document(): String =
                "query FreeICCID(${'$'}simProductServiceID: String!) { DevHelper { __typename freeICCID(simProductServiceId: ${'$'}simProductServiceID) } }"
    
                override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = FreeICCIDQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
    
    /**
     * Data.DevHelper is non-null and keeps the exact name of the DevHelper root field read by the
     * document.
     */
    @StabilityInferred(parameters = 0) data class Data(
        val DevHelper: DevHelper
    ) : Query.Data
    
    @StabilityInferred(parameters = 0) data class DevHelper(
        val __typename: String,
        val freeICCID: String
    )
    companion object
}
