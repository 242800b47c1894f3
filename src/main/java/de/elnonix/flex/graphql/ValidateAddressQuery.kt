/*
 * Describes a GraphQL query, for the Apollo Kotlin runtime, that asks the server whether a postal
 * address is valid. The four constructor properties become the query's required String variables,
 * which the variables adapter writes out. The response adapter parses the reply into the nested
 * Data, AddressCheck and Validate classes. The companion's constants back id(), document() and
 * name(), so the query text must change together with the adapters and selections.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.ValidateAddressQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.ValidateAddressQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.ValidateAddressQuerySelections

@Suppress("USELESS_ELVIS", "SpellCheckingInspection", "NestedLambdaShadowedImplicitParameter")
data class ValidateAddressQuery(
	val postalCode: String,
	val city: String,
	val street: String,
	val houseNumber: String
) : Query<ValidateAddressQuery.Data> {
	override fun id(): String = operationId

	override fun document(): String = document

	override fun name(): String = operationName

	/**
	 * The parsed result follows the query's nesting, so the answer is read as
	 * data.AddressCheck.validate.isValid.
	 */
	override fun adapter(): Adapter<Data> = ObjectAdapter(ValidateAddressQuery_ResponseAdapter.Data, false)

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
	) {
		ValidateAddressQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
	}

	/**
	 * Roots the compiled selection tree at the schema's Query type under the "data" key.
	 */
	override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Query.type)
		.selections(ValidateAddressQuerySelections.querySelections)
		.build()

	companion object {
		const val operationName = "ValidateAddress"

		const val document = "query ValidateAddress(\$postalCode: String!, \$city: String!, \$street: String!, \$houseNumber: String!) { AddressCheck { __typename validate(postalCode: \$postalCode, city: \$city, street: \$street, houseNumber: \$houseNumber) { __typename isValid } } }"

		const val operationId: String = "356b36c6e154e259168ddb3e421db5edaa1183e268348d54a6cd4137a210df7f"
	}

	data class Data(
		val AddressCheck: AddressCheck
	) : Query.Data

	/**
	 * __typename is requested at every object level in the document, so each nested class carries
	 * it alongside its payload field.
	 */
	data class AddressCheck(
		val __typename: String,
		val validate: Validate
	)

	data class Validate(
		val __typename: String,
		val isValid: Boolean
	)
}
