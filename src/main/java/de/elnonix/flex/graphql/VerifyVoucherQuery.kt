/*
 * Describes a GraphQL query that checks a voucher code for a given use case and type. It reports
 * whether the voucher is used, whether it is valid and when it expires. The generated adapter
 * writes the variables through writeVariables, and the response is parsed into Data, VoucherUtil
 * and Verify, mirroring the query's nesting.
 */
package de.elnonix.flex.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.VerifyVoucherQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.VerifyVoucherQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.VerifyVoucherQuerySelections

@Suppress("USELESS_ELVIS")
data class VerifyVoucherQuery(val voucher: String, val useCase: String, val type: String) :
		Query<VerifyVoucherQuery.Data> {

	override fun id(): String = operationId

	override fun document(): String = document

	override fun name(): String = operationName

	override fun adapter(): Adapter<Data> = ObjectAdapter(VerifyVoucherQuery_ResponseAdapter.Data, false)

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
	) {
		VerifyVoucherQuery_VariablesAdapter.writeVariables(writer, customScalarAdapters, this)
	}

	override fun rootField(): CompiledField = CompiledField.Builder("data", de.elnonix.flex.graphql.type.Query.type)
		.selections(VerifyVoucherQuerySelections.querySelections)
		.build()

	companion object {
		const val operationName = "VerifyVoucher"

		// The Kotlin property voucher is bound to the code argument of verify, while useCase and
		// type keep matching names.
		const val document = "query VerifyVoucher(\$voucher: String!, \$useCase: String!, \$type: String!) { VoucherUtil { __typename verify(type: \$type, code: \$voucher, useCase: \$useCase) { __typename isUsed isValid expires } } }"

		const val operationId = "589c4ce54c5abdbb7828c27b24a3f74eac7346508dbfc78d6daaba72d265bfef"
	}

	data class Data(val VoucherUtil: VoucherUtil) : Query.Data

	data class VoucherUtil(val __typename: String, val verify: Verify)

	/**
	 * expires is the only nullable field, so callers must handle a missing expiry.
	 */
	data class Verify(val __typename: String, val isUsed: Boolean, val isValid: Boolean, val expires: String?)
}
