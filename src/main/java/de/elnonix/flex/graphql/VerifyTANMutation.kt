/*
 * Describes a GraphQL mutation that submits a TAN together with its reference and receives a
 * Boolean from tanVerify. A generated adapter writes the variables through writeVariables, and the
 * response is read into Data. The compiled selections are rooted at the schema's Mutation type
 * rather than Query.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.VerifyTANMutation_ResponseAdapter
import de.elnonix.flex.graphql.adapter.VerifyTANMutation_VariablesAdapter
import de.elnonix.flex.graphql.selections.VerifyTANMutationSelections

@Suppress("USELESS_ELVIS", "SpellCheckingInspection", "NestedLambdaShadowedImplicitParameter")
data class VerifyTANMutation(val tan: String, val tanReference: String) : Mutation<VerifyTANMutation.Data> {
	override fun id(): String = operationId

	override fun document(): String = document

	override fun name(): String = operationName

	override fun adapter(): Adapter<Data> = ObjectAdapter(VerifyTANMutation_ResponseAdapter.Data, false)

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
	) {
		VerifyTANMutation_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
	}

	override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Mutation.type)
		.selections(VerifyTANMutationSelections.mutationSelections)
		.build()

	companion object {
		// Unlike the other operations here, the name keeps the Mutation suffix; it matches the
		// name declared in document, which is served separately by document().
		const val operationName = "VerifyTANMutation"

		const val document = "mutation VerifyTANMutation(\$tan: String!, \$tanReference: String!) { tanVerify(tan: \$tan, tanReference: \$tanReference) }"

		const val operationId = "87912354c93ff33221b6c4b528dbd16a0f3bd890cc9bc4f40759ede21443f005"
	}

	data class Data(val tanVerify: Boolean) : Mutation.Data
}
