/*
 * Defines the SepaInfo GraphQL query, which asks for one customer product's dunning status and
 * earliest expected collection date. The server receives the query text and the $customerProductID
 * variable, which is written from the customerProductID property. The JSON reply is read through
 * SepaInfoQuery_ResponseAdapter.Data into Data and its nested SepaInfo. rootField gives the same
 * selection tree as a CompiledField.
 */
package de.elnonix.flex.graphql

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

import de.elnonix.flex.graphql.adapter.SepaInfoQuery_ResponseAdapter
import de.elnonix.flex.graphql.adapter.SepaInfoQuery_VariablesAdapter
import de.elnonix.flex.graphql.selections.SepaInfoQuerySelections

@StabilityInferred(parameters = 0)
data class SepaInfoQuery(
  val customerProductID: String,
) : Query<SepaInfoQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
        // A new adapter instance is created on each call, and it writes this query's
        // customerProductID as the operation variable.
        SepaInfoQuery_VariablesAdapter().toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(SepaInfoQuery_ResponseAdapter.Data, false)

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = de.elnonix.flex.graphql.type.Query.type
        ).selections(SepaInfoQuerySelections.sepaInfoSelections).build()
    }

    /**
     * sepaInfo is nullable, so a reply with a null sepaInfo field still parses, and callers must
     * handle the missing value.
     */
    @StabilityInferred(parameters = 0)
    data class Data(
        val sepaInfo: SepaInfo?,
    ) : Query.Data

    /**
     * Both values stay raw strings, and earliestExpectedCollectionDate can be null even when
     * dunningStatus is present.
     */
    @StabilityInferred(parameters = 0)
    data class SepaInfo(
        val __typename: String,
        val dunningStatus: String,
        val earliestExpectedCollectionDate: String?,
    )

    companion object {
        const val OPERATION_ID: String =
                "77464d3989707cdac522b811222acdbd5d738539dd6070fb55271b56155ea621"

        /**
         * ${'$'} produces a literal dollar sign, so the sent text declares $customerProductID. Its
         * fields must match SepaInfo and the response adapter.
         */
        val OPERATION_DOCUMENT: String =
                "query SepaInfo(${'$'}customerProductID: String!) { sepaInfo(customerProductId: ${'$'}customerProductID) { __typename dunningStatus earliestExpectedCollectionDate } }"

        const val OPERATION_NAME: String = "SepaInfo"
    }
}
