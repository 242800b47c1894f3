/*
 * Describes a GraphQL query that asks the server to check an identification document, given the
 * document's type identifier and its number. A generated adapter serializes the two variables, and
 * another parses the response into Data. The compiled selections are attached under the schema's
 * Query type. The result is a single Boolean field, so Data has no nested objects and no
 * __typename.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.VerifyIdentifictionQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.VerifyIdentifictionQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.VerifyIdentifictionQuerySelections

/**
 * Query to verify a customer's identification document
 */
@Suppress("USELESS_ELVIS", "SpellCheckingInspection", "NestedLambdaShadowedImplicitParameter")
data class VerifyIdentifictionQuery(
	val documentTypeID: String,
	val documentNumber: String
) : Query<VerifyIdentifictionQuery.Data> {
	override fun id(): String = operationId

	override fun document(): String = document

	override fun name(): String = operationName

	override fun adapter(): Adapter<Data> = ObjectAdapter(VerifyIdentifictionQuery_ResponseAdapter.Data, false)

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
	) {
		VerifyIdentifictionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
	}

	override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Query.type)
		.selections(VerifyIdentifictionQuerySelections.querySelections)
		.build()

	companion object {
		const val operationName = "VerifyIdentifiction"

		// Both variables go into one input object passed as the data argument, and the variable
		// documentTypeID fills the input field documentTypeId, whose spelling differs.
		const val document = "query VerifyIdentifiction(\$documentTypeID: String!, \$documentNumber: String!) { identificationDocumentVerify(data: { documentNumber: \$documentNumber documentTypeId: \$documentTypeID } ) }"

		const val operationId = "4565a2c12a272995ab1a9d1b7b67341e038f85faee7598251eb561504cd8e34f"
	}

	data class Data(val identificationDocumentVerify: Boolean) : Query.Data
}
