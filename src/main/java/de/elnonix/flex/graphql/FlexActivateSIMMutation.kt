/*
 * Models the FlexActivateSIM GraphQL mutation for Apollo. The simID given to the constructor is
 * written by serializeVariables as the $simID variable, and document() supplies the text that is
 * sent. The reply is read by the response adapter into nested Data, SimActivate and
 * ActivationState objects. rootField and the selections object describe the same result shape for
 * Apollo's cache.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import de.elnonix.flex.graphql.adapter.FlexActivateSIMMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.FlexActivateSIMMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.FlexActivateSIMMutationSelections

            /**
             * As a data class, two mutations with the same simID are equal and share a hash code.
             */
            @StabilityInferred(parameters = 0) data class FlexActivateSIMMutation(
              
                val simID:kotlin.String
            ) : Mutation<FlexActivateSIMMutation.Data> {
                
                override fun adapter(): Adapter<Data> = FlexActivateSIMMutation_ResponseAdapter.Data.obj()
                override fun id(): String = "831b04bb9c5b70e132fde1b0f09e40a9aedb6d191956c9ebce828b108479adc5"
                override fun rootField(): CompiledField = CompiledField.Builder(
                name = "data",
                  type = de.elnonix.flex.graphql.type.Mutation.type
                )
                .selections(selections = FlexActivateSIMMutationSelections.selections)
                .build()
                override fun name(): String = "FlexActivateSIM"
                /**
                 * ${'$'} emits a literal dollar sign, so Kotlin does not treat $simID as string
                 * interpolation. The simID value is passed to the server as the
                 * customerProductServiceId argument.
                 */
                override fun document(): String =
                "mutation FlexActivateSIM(${'$'}simID: String!) { simActivate(customerProductServiceId: ${'$'}simID) { __typename id state activationState { __typename started finished } } }"
    
                override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = FlexActivateSIMMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
    
    @StabilityInferred(parameters = 0) data class Data(
        val simActivate: SimActivate
    ) : Mutation.Data
    
    @StabilityInferred(parameters = 0) data class SimActivate(
        val __typename: String,
        val id: String,
        val state: String,
        val activationState: ActivationState
    )
    
    /**
     * started and finished may be null in the response, so callers must handle their absence.
     */
    @StabilityInferred(parameters = 0) data class ActivationState(
        val __typename: String,
        val started: String?,
        val finished: String?
    )
    companion object
}
