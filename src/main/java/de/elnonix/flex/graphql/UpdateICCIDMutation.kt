/*
 * Describes one GraphQL mutation that sets the iccid of the entry identified by simID and reads
 * back its id, state and iccid. serializeVariables writes the two strings, adapter() parses the
 * data object into Data, and rootField() mirrors the document's selections.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import de.elnonix.flex.graphql.adapter.UpdateICCIDMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.UpdateICCIDMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.UpdateICCIDMutationSelections

data class UpdateICCIDMutation(
    val simID: String,
    val iccid: String,
) : Mutation<UpdateICCIDMutation.Data> {
    data class Data(val simICCIDUpdate: SimICCIDUpdate) : Mutation.Data
    /**
     * The fields follow the selection set in document(). iccid is the only nullable one, so
     * callers must handle a missing value in the response.
     */
    data class SimICCIDUpdate(
        val __typename: String,
        val id: String,
        val state: String,
        val iccid: String?,
    )

    override fun id(): String = "9a3e13bff961d4424d3ecfe86970ce0604a2b1d39da8bb9687058e60fe5d5a65"

    override fun name(): String = "UpdateICCID"

    /**
     * No fragments are used, so the text holds only the operation. simID is sent as the
     * customerProductServiceId argument.
     */
    override fun document(): String =
        "mutation UpdateICCID(\$simID: String!, \$iccid: String!) { simICCIDUpdate(customerProductServiceId: \$simID, iccid: \$iccid) { __typename id state iccid } }"

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
        builder.selections(UpdateICCIDMutationSelections.iccidUpdateSelections)
        return builder.build()
    }

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(UpdateICCIDMutation_ResponseAdapter.Data, false)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UpdateICCIDMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object
}
